package com.jzt.wotu.etl.core.datasource.jdbc

import com.jzt.wotu.etl.dsl.Batch
import com.jzt.wotu.etl.dsl.Columns
import com.jzt.wotu.etl.dsl.Step
import groovy.sql.Sql

/**
 * Writes a batch to tableName. values maps each column to a source column or to a closure of the
 * row (none copies the row as it is); insertFilter keeps the rows to write whose columns hold its
 * values, and passes every deleted row. By the default strategy every row first runs
 * selfDefinedSql, which removes its old copy; without it a deleted row is deleted by the where
 * columns. A deleted row stops there; any other row is inserted, or, with where and without
 * saveType insert, updated where one matches. By selfStrategy a deleted row runs selfDefinedSql in
 * place of its delete and other rows are left alone; by cronStrategy every row runs it. Both take
 * :name parameters and do nothing else.
 */
class JdbcLoad extends Step {
    def dataSource, tableName, saveType, selfDefinedSql, loadType
    Map values = [:], where = [:], insertFilter = [:]

    void values(Closure body) {
        values = Columns.of(body)
    }

    void where(Closure body) {
        where = Columns.of(body)
    }

    void insertFilter(Closure body) {
        insertFilter = Columns.of(body)
    }

    void load(Batch batch) {
        withSql(dataSource) { Sql sql ->
            batch.data.each { Map source ->
                Map record = values ? row(values.collectEntries { column, from ->
                    [column, from instanceof Closure ? from(source) : source[from]]
                }) : source
                if (batch.extractOperation == 'delete' || insertFilter.every { column, value -> record[column] == value }) {
                    write(sql, record, source, batch.extractOperation)
                }
            }
        }
    }

    private void write(Sql sql, Map record, Map source, String operation) {
        if (loadType == LoadType.selfStrategy.name() && operation != 'delete') {
            return
        }
        List keys = where.values().collect { source[it] }
        String match = where.keySet().collect { "$it = ?" }.join(' and ')
        boolean custom = loadType && loadType != LoadType.defualtStrategy.name()
        if (custom || selfDefinedSql) {
            sql.execute(record, selfDefinedSql)
        } else if (operation == 'delete' && where) {
            sql.execute("delete from $tableName where $match".toString(), keys)
        }
        if (custom || operation == 'delete') {
            return
        }
        if (saveType == SaveType.insert || !where || sql.executeUpdate("update $tableName set " +
                record.keySet().collect { "$it = ?" }.join(', ') + " where $match" as String, record.values() + keys) == 0) {
            sql.executeInsert("insert into $tableName (${record.keySet().join(', ')}) values (" +
                    (['?'] * record.size()).join(', ') + ')' as String, record.values() as List)
        }
    }
}
