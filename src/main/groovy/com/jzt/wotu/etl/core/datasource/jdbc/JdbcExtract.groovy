package com.jzt.wotu.etl.core.datasource.jdbc

import com.jzt.wotu.etl.dsl.Columns
import com.jzt.wotu.etl.dsl.Schema
import com.jzt.wotu.etl.dsl.Step

/**
 * Runs its query on a data source and hands the rows on in batches of fetchSize; with enableCron
 * (its own or the schema's) it runs at start and again on every firing of the cron.
 */
class JdbcExtract extends Step {
    def dataSource, query, fetchSize, cursorMode, workLimit, cluster, cron, enableCron, enableCronDelete
    Map conditions = [:]

    /** query(sql) { where1 '…'; where2 { … } }: the named conditions fill the #{…} of sql. */
    void query(String sql, Closure body) {
        query = sql
        conditions = Columns.of(body)
    }

    void run(Schema schema) {
        onBefore?.call(this)
        String every = schema.enableCron ? schema.cron : enableCron ? cron : null
        Closure once = {
            withSql(dataSource) { sql ->
                if (cursorMode) {
                    sql.withStatement { it.fetchSize = fetchSize ?: 0 }
                }
                List<Map> rows = []
                sql.eachRow(fill(query, conditions)) { result ->
                    rows << row(result.toRowResult())
                    if (rows.size() >= (fetchSize ?: 1000)) {
                        schema.handle(this, rows)
                        rows = []
                    }
                }
                if (rows) {
                    schema.handle(this, rows)
                }
            }
        }
        if (every) {
            once()
        }
        repeat(every, once)
    }
}
