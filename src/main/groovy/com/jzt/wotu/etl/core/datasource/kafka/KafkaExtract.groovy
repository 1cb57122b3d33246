package com.jzt.wotu.etl.core.datasource.kafka

import com.jzt.wotu.etl.dsl.DslDelegate
import com.jzt.wotu.etl.dsl.Schema
import com.jzt.wotu.etl.dsl.Step
import groovy.json.JsonSlurper
import org.apache.kafka.clients.consumer.ConsumerRecord
import org.apache.kafka.clients.consumer.ConsumerRecords
import org.apache.kafka.clients.consumer.KafkaConsumer
import org.apache.kafka.clients.producer.KafkaProducer
import org.apache.kafka.clients.producer.ProducerRecord
import org.apache.kafka.common.errors.InterruptException
import org.apache.kafka.common.header.internals.RecordHeader
import org.apache.kafka.common.serialization.StringDeserializer

import java.time.Duration

/**
 * Consumes change messages (OGG JSON where preTopic is ogg, else canal JSON) from topic, or
 * debugTopic on debugBrokers as debugKey where given, and hands their rows on with their
 * operation, a run of records of one operation a batch. The rows are re-read through the
 * transforms when isNeedBackQuery is not false, deleted rows only with isDeleteNeedBackQuerySwitch.
 * A record whose batch fails is sent again to retryTopic, up to producerRetryTimes, then to
 * dtlTopic, marked with the topic it was first read from; the consumer reads retryTopic too, but
 * only the records first read from its own topic. Runs until its thread is interrupted.
 */
class KafkaExtract extends Step {
    static final String RETRIES = 'retries', ORIGIN = 'origin'
    static final Map OGG = [I: 'insert', U: 'update', D: 'delete']

    def topic, preTopic, debugTopic, debugBrokers, debugKey, groupId, autoOffsetReset, enableAutoCommit,
        autoCommitIntervalMs, clientId, fetchSize, workLimit, isNeedBackQuery, isDeleteNeedBackQuerySwitch,
        producerRetryTimes, retryTopic, retryKey, dtlTopic, batchSize, lingerMs, bufferMemory, ack

    String getServers() {
        DslDelegate.brokers[debugBrokers ?: 'default'].join(',')
    }

    void run(Schema schema) {
        Map settings = ['bootstrap.servers'      : servers, 'group.id': debugKey ?: groupId ?: key,
                        'auto.offset.reset'      : autoOffsetReset, 'enable.auto.commit': enableAutoCommit,
                        'auto.commit.interval.ms': autoCommitIntervalMs, 'client.id': clientId,
                        'max.poll.records'       : fetchSize].findAll { it.value != null }
        KafkaProducer producer = retryTopic || dtlTopic ? KafkaLoad.producer(servers, ['batch.size': batchSize,
                'linger.ms': lingerMs, 'buffer.memory': bufferMemory, 'acks': ack]) : null
        KafkaConsumer consumer = new KafkaConsumer(settings as Properties, new StringDeserializer(), new StringDeserializer())
        String own = debugTopic ?: topic
        try {
            consumer.subscribe([own, retryTopic].findAll { it })
            while (true) {
                List<List> runs = []
                ConsumerRecords polled = consumer.poll(Duration.ofSeconds(1))
                polled.findAll { origin(it) == own }.each { ConsumerRecord record ->
                    List message = parse(record.value())
                    if (runs && runs[-1][0] == message[0]) {
                        runs[-1][1] += message[1]
                        runs[-1][2] << record
                    } else {
                        runs << [message[0], message[1], [record]]
                    }
                }
                runs.each { operation, rows, records -> handle(schema, operation, rows, records, producer) }
                if (!polled.empty && enableAutoCommit != 'true') {
                    consumer.commitSync()
                }
            }
        } catch (InterruptException ignored) {
            Thread.interrupted() // clears the flag, so that close leaves the group
        } finally {
            consumer.close()
            producer?.close()
        }
    }

    /** [operation, rows] of one change message. */
    List parse(String message) {
        Map change = new JsonSlurper().parseText(message)
        if (preTopic == 'ogg') {
            String operation = OGG[change.op_type]
            return [operation, [row(operation == 'delete' ? change.before : change.after)]]
        }
        [change.type.toLowerCase(), change.data.collect { row(it) }]
    }

    /** The topic a record was first read from. */
    static String origin(ConsumerRecord record) {
        record.headers().lastHeader(ORIGIN)?.with { new String(it.value()) } ?: record.topic()
    }

    private void handle(Schema schema, String operation, List<Map> rows, List<ConsumerRecord> records, KafkaProducer producer) {
        try {
            schema.handle(this, rows, operation,
                    isNeedBackQuery != false && (operation != 'delete' || isDeleteNeedBackQuerySwitch == true))
        } catch (Exception e) {
            e.printStackTrace()
            records.each { ConsumerRecord record ->
                int retries = record.headers().lastHeader(RETRIES)?.with { new String(it.value()) as int } ?: 0
                boolean again = retryTopic && retries < (producerRetryTimes ?: 0)
                if (again || dtlTopic) {
                    ProducerRecord resent = new ProducerRecord(again ? retryTopic : dtlTopic, retryKey, record.value())
                    resent.headers().add(new RecordHeader(RETRIES, "${retries + 1}".bytes))
                    resent.headers().add(new RecordHeader(ORIGIN, origin(record).bytes))
                    producer.send(resent).get()
                }
            }
        }
    }
}
