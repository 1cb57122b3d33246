package com.jzt.wotu.etl.core.datasource.jdbc

/**
 * Which strategy a jdbc load takes; scripts pass the constant's name.
 */
enum LoadType {
    defualtStrategy, selfStrategy, cronStrategy
}
