package com.jzt.wotu.etl

import com.jzt.wotu.etl.core.datasource.kafka.KafkaLoad
import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.json.JsonOutput
import groovy.sql.Sql
import org.apache.kafka.clients.admin.AdminClient
import org.apache.kafka.clients.admin.NewTopic
import org.apache.kafka.clients.admin.OffsetSpec
import org.apache.kafka.clients.consumer.KafkaConsumer
import org.apache.kafka.clients.consumer.OffsetAndMetadata
import org.apache.kafka.clients.producer.ProducerRecord
import org.apache.kafka.common.TopicPartition
import org.apache.kafka.common.errors.GroupIdNotFoundException
import org.apache.kafka.common.serialization.StringDeserializer
import org.codehaus.groovy.control.CompilerConfiguration

import java.time.Duration
import java.util.concurrent.ExecutionException

/** Runs jobs as their mains do against the local MariaDB and Kafka broker, and reads what they wrote. */
class Jobs {
    static final String BROKER = 'localhost:9092'

    /** Loads stubs/mariadb/setup.sql again, so every test starts from its rows. */
    static void resetDatabase() {
        withSql { Sql sql ->
            new File('stubs/mariadb/setup.sql').getText('UTF-8').split(/;\s*\n/)
                    .findAll { it.readLines().any { line -> line.trim() && !line.trim().startsWith('--') } }
                    .each { sql.execute(it) }
        }
    }

    static List<Map> rows(String query) {
        withSql { it.rows(query) }
    }

    static withSql(Closure work) {
        Sql sql = Sql.newInstance('jdbc:mariadb://localhost:3306/', 'etl', 'etl')
        try {
            work(sql)
        } finally {
            sql.close()
        }
    }

    /** Runs the job's main in a thread, as `mvn exec:java -Djob=…` does. */
    static Thread start(Class job) {
        Thread thread = new Thread({ job.main(new String[0]) } as Runnable, job.simpleName)
        thread.daemon = true
        thread.start()
        thread
    }

    static void stop(Thread thread) {
        thread.interrupt()
        thread.join(30000)
    }

    /** Runs a script text with DslDelegate as its base, as a job script is. */
    static run(String script) {
        new GroovyShell(new CompilerConfiguration(scriptBaseClass: DslDelegate.name)).evaluate(script)
    }

    static boolean waitFor(Closure<Boolean> condition) {
        long end = System.currentTimeMillis() + 60000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                return false
            }
            sleep(300)
        }
        true
    }

    /**
     * Creates the topics where missing and, once the group has no members (one a killed job left
     * is dropped by the broker after its session timeout), moves the group's offsets on them to their ends.
     */
    static void skipOld(String group, List<String> topics) {
        admin { AdminClient admin ->
            create(admin, topics)
            waitFor {
                try {
                    admin.describeConsumerGroups([group]).all().get()[group].members().empty
                } catch (ExecutionException e) {
                    e.cause instanceof GroupIdNotFoundException
                }
            }
            Map ends = admin.listOffsets(topics.collectEntries { [new TopicPartition(it, 0), OffsetSpec.latest()] })
                    .all().get().collectEntries { partition, info -> [partition, new OffsetAndMetadata(info.offset())] }
            admin.alterConsumerGroupOffsets(group, ends).all().get()
        }
    }

    static void send(String topic, Map... messages) {
        KafkaLoad.producer(BROKER)
                .withCloseable { producer -> messages.each { producer.send(new ProducerRecord(topic, JsonOutput.toJson(it))).get() } }
    }

    /** The messages on topic from offset from on, waiting until count of them are there. */
    static List<String> read(String topic, long from, int count) {
        new KafkaConsumer(['bootstrap.servers': BROKER] as Properties, new StringDeserializer(), new StringDeserializer())
                .withCloseable { KafkaConsumer consumer ->
                    TopicPartition partition = new TopicPartition(topic, 0)
                    consumer.assign([partition])
                    consumer.seek(partition, from)
                    List<String> values = []
                    waitFor { values += consumer.poll(Duration.ofMillis(500)).collect { it.value() }; values.size() >= count }
                    values
                }
    }

    /** The end offset of topic, which is created where missing. */
    static long end(String topic) {
        admin { AdminClient admin ->
            create(admin, [topic])
            admin.listOffsets([(new TopicPartition(topic, 0)): OffsetSpec.latest()]).all().get().values().first().offset()
        }
    }

    static admin(Closure work) {
        AdminClient.create(['bootstrap.servers': BROKER]).withCloseable(work)
    }

    private static void create(AdminClient admin, List<String> topics) {
        Set existing = admin.listTopics().names().get()
        admin.createTopics(topics.findAll { !existing.contains(it) }.collect { new NewTopic(it, 1, (short) 1) }).all().get()
    }
}
