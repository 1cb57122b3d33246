package com.jzt.wotu.etl.core.datasource.jdbc

/**
 * How a jdbc load writes its rows: insert always inserts, whatever the where block matches.
 */
enum SaveType {
    insert
}
