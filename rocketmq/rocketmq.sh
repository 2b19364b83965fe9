#!/bin/bash
# Starts or stops a local RocketMQ 4.9.7 name server (127.0.0.1:9876) and broker (127.0.0.1:10911),
# both taken from Maven Central through rocketmq/pom.xml. Data and logs go under rocketmq/run/.
#   rocketmq/rocketmq.sh start|stop
set -e
HERE="$(cd "$(dirname "$0")" && pwd)"
RUN="$HERE/run"
mkdir -p "$RUN/conf" "$RUN/store"
export ROCKETMQ_HOME="$RUN"

start() {
  if [ ! -s "$RUN/cp.txt" ]; then
    mvn -B -q -f "$HERE/pom.xml" dependency:build-classpath -Dmdep.outputFile="$RUN/cp.txt"
  fi
  CP="$(cat "$RUN/cp.txt")"
  cp "$HERE"/conf/logback_*.xml "$RUN/conf/"
  { cat "$HERE/conf/broker.conf"; echo "storePathRootDir=$RUN/store"; echo "storePathCommitLog=$RUN/store/commitlog"; } > "$RUN/broker.conf"
  if ! (exec 3<>/dev/tcp/127.0.0.1/9876) 2>/dev/null; then
    nohup java -Xms256m -Xmx256m -Duser.home="$RUN" -cp "$CP" org.apache.rocketmq.namesrv.NamesrvStartup > "$RUN/namesrv.out" 2>&1 &
    echo $! > "$RUN/namesrv.pid"
  fi
  wait_port 9876
  if ! (exec 3<>/dev/tcp/127.0.0.1/10911) 2>/dev/null; then
    # the store unmaps its files through JDK internals: without these opens on JDK 17 a stop leaves the store
    # marked aborted and the next start fails in its recovery
    nohup java -Xms512m -Xmx512m -XX:MaxDirectMemorySize=512m --add-opens java.base/java.nio=ALL-UNNAMED --add-exports java.base/jdk.internal.ref=ALL-UNNAMED -Duser.home="$RUN" -cp "$CP" \
      org.apache.rocketmq.broker.BrokerStartup -c "$RUN/broker.conf" > "$RUN/broker.out" 2>&1 &
    echo $! > "$RUN/broker.pid"
  fi
  wait_port 10911
  echo "RocketMQ name server 127.0.0.1:9876 and broker 127.0.0.1:10911 are up"
}

wait_port() {
  for i in $(seq 1 120); do
    (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null && return 0
    sleep 1
  done
  echo "port $1 did not open; see $RUN/*.out" >&2
  return 1
}

stop() {
  for p in broker namesrv; do
    if [ -f "$RUN/$p.pid" ]; then kill "$(cat "$RUN/$p.pid")" 2>/dev/null || true; rm -f "$RUN/$p.pid"; fi
  done
}

case "$1" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
