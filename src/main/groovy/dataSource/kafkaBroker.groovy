/*
 * Registers three named Kafka sources in the DslDelegate dataSource block, each with a single
 * broker.
 */
package dataSource

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

dataSource {

    kafka('kafkaTest1', {
        brokers(['10.4.10.81:9092'])
    })

    kafka('logStashKafka', {
        brokers(['10.4.9.30:9092'])
    })

    // Uses the same broker list as logStashKafka under another name.
    kafka('kafkaTest', {
        brokers(['10.4.9.30:9092'])
    })

}
