package com.jzt.wotu.etl.core.datasource.cron

import com.jzt.wotu.etl.dsl.Schema
import com.jzt.wotu.etl.dsl.Step

/** On every firing of its Quartz cron expression hands on the rows that onTrigger returns. */
class CronExtract extends Step {
    def cron
    Closure onTrigger

    void run(Schema schema) {
        repeat(cron) { schema.handle(this, onTrigger(this)) }
    }
}
