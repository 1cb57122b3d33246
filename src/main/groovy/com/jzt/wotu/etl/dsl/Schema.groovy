package com.jzt.wotu.etl.dsl

import com.jzt.wotu.etl.core.datasource.cron.CronExtract
import com.jzt.wotu.etl.core.datasource.http.HttpLoad
import com.jzt.wotu.etl.core.datasource.jdbc.ConditionTransform
import com.jzt.wotu.etl.core.datasource.jdbc.JdbcExtract
import com.jzt.wotu.etl.core.datasource.jdbc.JdbcLoad
import com.jzt.wotu.etl.core.datasource.jdbc.JdbcTransform
import com.jzt.wotu.etl.core.datasource.kafka.KafkaExtract
import com.jzt.wotu.etl.core.datasource.kafka.KafkaLoad

/**
 * A job: its extracts hand batches of rows to handle, which passes them through the transforms
 * and then to every load.
 */
class Schema extends Step {
    def group, cron
    boolean enable = true, enableCron
    List<Step> extracts = [], transforms = [], loads = []

    void extract(Closure body) {
        extracts += Step.build(new Steps(types: [jdbc: JdbcExtract, cron: CronExtract, kafkaExtract: KafkaExtract]), body).steps
    }

    void transform(Closure body) {
        transforms += Step.build(new Steps(types: [jdbc: JdbcTransform, condition: ConditionTransform]), body).steps
    }

    void load(Closure body) {
        loads += Step.build(new Steps(types: [jdbc: JdbcLoad, http: HttpLoad, kafka: KafkaLoad]), body).steps
    }

    void start() {
        extracts.each { it.run(this) }
    }

    /** Hands one batch of an extract on; backQuery false passes the rows by the transforms. */
    void handle(Step extract, List<Map> rows, String operation = null, boolean backQuery = true) {
        Batch batch = new Batch(data: rows, extractKey: extract.key, extractOperation: operation)
        extract.around(batch) {
            around(batch) {
                if (backQuery) {
                    transforms.each { step -> batch.data = step.around(batch) { step.transform(batch) } }
                }
                loads.each { step -> step.around(batch) { step.load(batch) } }
            }
        }
    }
}
