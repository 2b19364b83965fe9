#!/bin/bash
# The agent back office on this machine.
#   ./run.sh services   MariaDB and Redis up (installed from Debian if absent), database `agent`
#                       with its user and schema, RocketMQ name server and broker
#   ./run.sh start      services, then build and start the program on :8080 with the stand-ins
#   ./run.sh stop       stops the program, the stand-ins and RocketMQ
set -euo pipefail
cd "$(dirname "$0")"

wait_for() { for i in $(seq 1 60); do eval "$1" >/dev/null 2>&1 && return 0; sleep 1; done; echo "gave up waiting: $1" >&2; return 1; }

services() {
  if ! mysqladmin -uroot ping >/dev/null 2>&1; then
    if [ ! -x /usr/sbin/mariadbd ]; then
      apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
    fi
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
    start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
    wait_for "mysqladmin -uroot ping"
  fi
  if ! redis-cli -h 127.0.0.1 ping >/dev/null 2>&1; then
    command -v redis-server >/dev/null || { apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y redis-server; }
    redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --save "" --appendonly no
    wait_for "redis-cli -h 127.0.0.1 ping"
  fi
  mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS agent DEFAULT CHARSET utf8mb4;
CREATE USER IF NOT EXISTS 'agent'@'localhost' IDENTIFIED BY 'agent';
CREATE USER IF NOT EXISTS 'agent'@'127.0.0.1' IDENTIFIED BY 'agent';
GRANT ALL ON agent.* TO 'agent'@'localhost';
GRANT ALL ON agent.* TO 'agent'@'127.0.0.1';
SQL
  mysql -uroot agent < src/main/resources/db/schema.sql
  rocketmq/rocketmq.sh start
}

start() {
  services
  mvn -B -q package -DskipTests
  mkdir -p target/run
  if [ -x stubs/agent-sign.sh ]; then stubs/agent-sign.sh start; fi
  exec java --add-opens java.base/java.lang=ALL-UNNAMED -DCUSTOMER_PRODUCT_ID=0 -Duser.timezone=GMT+8 -jar target/agent-web-api-1.0.0.jar
}

stop() {
  pkill -f agent-web-api-1.0.0.jar || true
  if [ -x stubs/agent-sign.sh ]; then stubs/agent-sign.sh stop; fi
  rocketmq/rocketmq.sh stop
}

case "${1:-}" in
  services) services ;;
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 services|start|stop" >&2; exit 2 ;;
esac
