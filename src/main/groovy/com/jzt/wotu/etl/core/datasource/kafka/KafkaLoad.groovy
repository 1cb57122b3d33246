/*
 * Sends each row of a batch as its own Kafka message, through a producer opened and closed for
 * that batch. kafkaMsgBody gets two arguments: a one-row Batch that keeps the extract's key and
 * operation, and the whole batch. Each send is awaited, so a failed send stops the rest of the
 * batch.
 */
package com.jzt.wotu.etl.core.datasource.kafka

import com.jzt.wotu.etl.dsl.Batch
import com.jzt.wotu.etl.dsl.DslDelegate
import com.jzt.wotu.etl.dsl.Step
import groovy.json.JsonOutput
import org.apache.kafka.clients.producer.KafkaProducer
import org.apache.kafka.clients.producer.ProducerRecord
import org.apache.kafka.common.serialization.StringSerializer

/** Sends one JSON message a row, the map kafkaMsgBody builds for it, with key msgKey to topic. */
class KafkaLoad extends Step {
    def dataSource, topic, msgKey
    Closure kafkaMsgBody

    static KafkaProducer producer(String servers, Map settings = [:]) {
        // Settings left null are dropped, so Kafka's defaults apply to them.
        Map all = ['bootstrap.servers': servers] + settings.findAll { it.value != null }
        new KafkaProducer(all as Properties, new StringSerializer(), new StringSerializer())
    }

    void load(Batch batch) {
        producer(DslDelegate.brokers[dataSource].join(',')).withCloseable { KafkaProducer producer ->
            batch.data.each { Map row ->
                Batch one = new Batch(data: [row], extractKey: batch.extractKey, extractOperation: batch.extractOperation)
                producer.send(new ProducerRecord(topic, msgKey, JsonOutput.toJson(kafkaMsgBody(one, batch)))).get()
            }
        }
    }
}
