/*
 * Schedules an ETL job that fires on a cron timer, builds four rows of date strings, and inserts
 * each row into tb_cron_test on the test1 data source. Rows from extract feed the load block: each
 * gets a fresh IdWorker id, a null update_at, and raise_at taken from its time value.
 */
package schema

import com.baomidou.mybatisplus.core.toolkit.IdWorker
import com.jzt.wotu.YvanUtil
import com.jzt.wotu.etl.core.datasource.jdbc.SaveType
import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript
import org.joda.time.DateTime

@BaseScript DslDelegate delegate

schema {
    key 'testCron'

    extract {
        cron {
            key 'cron'
            // Six-field Quartz-style expression with a seconds field, firing at seconds 0, 10, 20
            // and so on of every minute.
            cron '0/10 * * * * ?'
            // every trigger yields the dates from seven to four days back
            onTrigger { c ->
                return [
                         [time: YvanUtil.getDateString(new DateTime().plusDays(-7))],
                         [time: YvanUtil.getDateString(new DateTime().plusDays(-6))],
                         [time: YvanUtil.getDateString(new DateTime().plusDays(-5))],
                         [time: YvanUtil.getDateString(new DateTime().plusDays(-4))],
                ]
            }
        }
    }
    load {
        jdbc {
            dataSource 'test1'
            tableName 'tb_cron_test'
            // Plain insert with new ids each time, so every trigger writes the same four dates
            // again as new rows.
            saveType SaveType.insert

            values {
                id { row ->
                    return IdWorker.getId()
                }
                update_at { row ->
                    return null
                }
                raise_at 'time'
            }
        }
    }
}
