/*
 * Sends each batch a schema hands its loads as one JSON POST. Any status of 300 or more fails the
 * batch.
 */
package com.jzt.wotu.etl.core.datasource.http

import com.jzt.wotu.etl.dsl.Batch
import com.jzt.wotu.etl.dsl.Step
import groovy.json.JsonOutput

/** POSTs each batch to url as the JSON of what postBody builds from it. */
class HttpLoad extends Step {
    def url
    Closure postBody

    void load(Batch batch) {
        HttpURLConnection connection = new URL(url).openConnection()
        connection.requestMethod = 'POST'
        connection.doOutput = true
        connection.setRequestProperty('Content-Type', 'application/json; charset=UTF-8')
        // postBody receives the batch as both of its arguments.
        connection.outputStream.withWriter('UTF-8') { it << JsonOutput.toJson(postBody(batch, batch)) }
        // Reading responseCode completes the request, so the throw reaches Step.around, which
        // calls onFail and rethrows.
        if (connection.responseCode >= 300) {
            throw new IOException("POST $url answered ${connection.responseCode}")
        }
    }
}
