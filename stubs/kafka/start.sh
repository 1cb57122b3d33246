#!/usr/bin/env bash
# Stand-in: starts one Kafka broker on localhost:9092 from Maven's Kafka artifacts, in the
# background, and waits until it listens; does nothing where one listens already. Its log is
# /tmp/etl-kafka/broker.log.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
listens() { (echo > /dev/tcp/localhost/9092) 2>/dev/null; }
listens && exit 0
mkdir -p /tmp/etl-kafka
mvn -q -f "$here/pom.xml" dependency:build-classpath -Dmdep.outputFile=/tmp/etl-kafka/classpath
cp=$(cat /tmp/etl-kafka/classpath)
if [ ! -f /tmp/etl-kafka/data/meta.properties ]; then
  java -cp "$cp" kafka.tools.StorageTool format --standalone -t "$(java -cp "$cp" kafka.tools.StorageTool random-uuid)" \
    -c "$here/server.properties" > /tmp/etl-kafka/format.log
fi
nohup java -cp "$cp" kafka.Kafka "$here/server.properties" > /tmp/etl-kafka/broker.log 2>&1 &
for _ in $(seq 60); do
  listens && exit 0
  sleep 1
done
echo "Kafka did not start: see /tmp/etl-kafka/broker.log" >&2
exit 1
