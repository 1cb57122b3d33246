package com.jzt.wotu.etl.dsl

import org.codehaus.groovy.control.CompilerConfiguration
import org.codehaus.groovy.runtime.GStringImpl
import org.codehaus.groovy.runtime.InvokerHelper

/**
 * Base class of every job and data-source script: dataSource { } registers connections and
 * brokers, schema { } builds a job and runs it, and queryIn builds a bound condition.
 */
abstract class DslDelegate extends Script {
    static final Map<String, Map> dataSources = [:]
    static final Map<String, List<String>> brokers = [:]
    static boolean registered

    /**
     * Registers the scripts of the dataSource package, then the local settings file: the one the
     * system property etl.settings names, else etl-local.groovy on the class path.
     */
    static synchronized void register() {
        if (registered) {
            return
        }
        registered = true
        new File(DslDelegate.getResource('/dataSource').toURI()).listFiles()
                .findAll { it.name.endsWith('.class') && !it.name.contains('$') }.sort()
                .each { InvokerHelper.runScript(Class.forName('dataSource.' + it.name - '.class'), new String[0]) }
        String settings = System.getProperty('etl.settings')
        String text = settings ? new File(settings).getText('UTF-8') : DslDelegate.getResource('/etl-local.groovy').getText('UTF-8')
        new GroovyShell(new CompilerConfiguration(scriptBaseClass: DslDelegate.name)).evaluate(text)
    }

    def dataSource(Closure body) {
        Step.build(new DataSources(), body)
    }

    def schema(Closure body) {
        register()
        Schema schema = Step.build(new Schema(), body)
        if (!schema.enable) {
            println("schema ${schema.key} is disabled (enable false): skipped")
        } else {
            schema.start()
        }
        schema
    }

    /** " where COLUMN in (?, …)" with the values bound as parameters. */
    GString queryIn(dataSource, String column, Collection values) {
        String[] strings = [" where $column in ("] + [', '] * (values.size() - 1) + [')']
        new GStringImpl(values as Object[], strings)
    }
}

/** The words of a dataSource block. */
class DataSources {
    void jdbc(String name, Closure body) {
        DslDelegate.dataSources[name] = Columns.of(body)
    }

    void kafka(String name, Closure body) {
        DslDelegate.brokers[name] = Columns.of(body).brokers
    }
}
