package com.jzt.wotu.etl.core.datasource.jdbc

import com.jzt.wotu.etl.dsl.Batch
import com.jzt.wotu.etl.dsl.Step

/**
 * Re-reads a batch's rows from a data source (the back-query): query with its #{…} filled from
 * what queryParams returns for the batch, secondQuery in its place for deleted rows. onBefore
 * returning false passes the batch on unread.
 */
class JdbcTransform extends Step {
    def dataSource, query, secondQuery
    Closure queryParams

    List<Map> transform(Batch batch) {
        if (onBefore != null && !onBefore(batch)) {
            return batch.data
        }
        String text = batch.extractOperation == 'delete' && secondQuery ? secondQuery : query
        withSql(dataSource) { it.rows(fill(text, queryParams?.call(batch, batch))) }.collect { row(it) }
    }
}
