package com.jzt.wotu.etl.core.datasource.jdbc

import com.jzt.wotu.etl.dsl.Batch
import com.jzt.wotu.etl.dsl.Step

/**
 * Runs each SQL that sqlWithParams returns for the batch once per parameter map (:name
 * parameters); the rows they return are handed on.
 */
class ConditionTransform extends Step {
    def dataSource
    Closure sqlWithParams

    List<Map> transform(Batch batch) {
        Map<String, List<Map>> statements = sqlWithParams(batch, batch)
        withSql(dataSource) { sql ->
            statements.collectMany { text, params -> params.collectMany { sql.rows(it, text) } }
        }.collect { row(it) }
    }
}
