#!/bin/sh
# Starts or stops the stand-in of the outside service agent-sign (standin.agentsign.AgentSignServer)
# on 127.0.0.1:${AGENT_SIGN_PORT:-18081}, the address agent-sign.ribbon.listOfServers names.
# Needs a build first (target/classes and target/classpath.txt). Run from anywhere.
cd "$(dirname "$0")/.." || exit 1
PORT=${AGENT_SIGN_PORT:-18081}
PID=target/agent-sign.pid
LOG=target/agent-sign.log
case "$1" in
  start)
    if [ -f $PID ] && kill -0 "$(cat $PID)" 2>/dev/null; then echo "agent-sign stand-in already running (pid $(cat $PID))"; exit 0; fi
    [ -f target/classpath.txt ] || { echo "target/classpath.txt missing: build first" >&2; exit 1; }
    rm -f $LOG
    nohup java -cp "target/classes:$(cat target/classpath.txt)" standin.agentsign.AgentSignServer "$PORT" > $LOG 2>&1 &
    echo $! > $PID
    i=0; while [ $i -lt 50 ]; do grep -q listening $LOG 2>/dev/null && break; sleep 0.2; i=$((i+1)); done
    if grep -q listening $LOG; then echo "agent-sign stand-in started on 127.0.0.1:$PORT (pid $(cat $PID))"; else echo "agent-sign stand-in failed, see $LOG" >&2; exit 1; fi
    ;;
  stop)
    if [ -f $PID ]; then kill "$(cat $PID)" 2>/dev/null; rm -f $PID; echo "agent-sign stand-in stopped"; else echo "agent-sign stand-in not running"; fi
    ;;
  *)
    echo "usage: $0 start|stop" >&2; exit 2
    ;;
esac
