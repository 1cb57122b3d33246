package com.jzt.wotu.etl.dsl

import groovy.sql.Sql
import org.quartz.CronExpression

/**
 * One part of a schema (the schema itself, an extract, a transform or a load): takes its settings
 * as DSL words of the same name and calls its hooks around every batch it handles.
 */
class Step {
    def key
    Closure onBefore, onEachBatch, onEachRow, onSuccess, onFail, onFinish

    def methodMissing(String name, args) {
        if (args.size() != 1 || !hasProperty(name)) {
            throw new MissingMethodException(name, getClass(), args)
        }
        setProperty(name, args[0])
        this
    }

    /** Calls the batch and row hooks, then work; onSuccess or onFail follow, and onFinish always. */
    def around(Batch batch, Closure work) {
        onEachBatch?.call(batch)
        batch.data.each { onEachRow?.call(it) }
        try {
            def result = work()
            onSuccess?.call(batch)
            result
        } catch (Exception e) {
            onFail?.call(e)
            throw e
        } finally {
            onFinish?.call(batch)
        }
    }

    static <T> T build(T target, Closure body) {
        body.resolveStrategy = Closure.DELEGATE_FIRST
        body.delegate = target
        body()
        target
    }

    static <T> T withSql(name, Closure<T> work) {
        Map source = DslDelegate.dataSources[name]
        if (source == null) {
            throw new IllegalArgumentException("data source '$name' is not registered")
        }
        Sql sql = Sql.newInstance(source.url, source.username, source.password, source.driverClassName)
        try {
            work(sql)
        } finally {
            sql.close()
        }
    }

    /** A row whose columns are found whatever the case of their names. */
    static Map row(Map values) {
        Map row = new TreeMap(String.CASE_INSENSITIVE_ORDER)
        row.putAll(values)
        row
    }

    /** Fills each #{name} of text from params (their joined values where none has that name). */
    static GString fill(String text, Map params) {
        GString sql = GString.EMPTY
        def matcher = text =~ /#\{(\w+)}/
        int at = 0
        while (matcher.find()) {
            def value = params?.containsKey(matcher.group(1)) ? params[matcher.group(1)] : params?.values()?.sum()
            value = value instanceof Closure ? value() : value
            sql = sql + text.substring(at, matcher.start())
            sql = value instanceof GString ? sql + value : sql + (value == null ? '' : value.toString())
            at = matcher.end()
        }
        sql + text.substring(at)
    }

    /** Runs body once where no cron is given, else on every firing of the Quartz cron expression. */
    static void repeat(String cron, Closure body) {
        if (!cron) {
            body()
            return
        }
        CronExpression expression = new CronExpression(cron)
        for (Date next = expression.getNextValidTimeAfter(new Date()); next != null;
             next = expression.getNextValidTimeAfter(new Date())) {
            Thread.sleep(Math.max(0L, next.time - System.currentTimeMillis()))
            try {
                body()
            } catch (Exception e) {
                e.printStackTrace()
            }
        }
    }
}

/** The batch a step hands on: its rows and, as context, the extract's key and operation. */
class Batch {
    List<Map> data
    def extractKey
    String extractOperation

    String getOperateType() {
        extractOperation
    }
}

/** Collects the calls of a block such as values { pk 'PK' } as a map from name to argument. */
class Columns {
    Map map = [:]

    def methodMissing(String name, args) {
        map[name] = args[0]
    }

    static Map of(Closure body) {
        Step.build(new Columns(), body).map
    }
}

/** The words of an extract, transform or load block, each naming the type of step it adds. */
class Steps {
    Map<String, Class> types
    List<Step> steps = []

    def methodMissing(String name, args) {
        if (!types.containsKey(name)) {
            throw new MissingMethodException(name, getClass(), args)
        }
        Step step = Step.build(types[name].newInstance(), args[-1])
        steps << step
        step
    }
}
