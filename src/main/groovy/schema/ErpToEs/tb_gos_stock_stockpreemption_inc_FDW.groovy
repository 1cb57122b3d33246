/*
 * Defines a sync job that consumes change records for the stock preemption table from a Kafka
 * topic and writes four columns into the merchandise storage table over JDBC. The extract block
 * configures the Kafka consumer and producer settings, and the load block names the target data
 * source, table and column mapping.
 */
package schema.ErpToEs

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// BaseScript makes every unqualified call below, such as schema and enable, resolve against this
// delegate.
@BaseScript DslDelegate delegate

// The script returns the built schema so whatever evaluates it receives the configuration.
return schema {
    enable true
    key "TEST101"
    group "merchandise_1"
    extract {
        kafkaExtract {
            key "TEST101"
            workLimit 1
            isNeedBackQuery true
            debugTopic "canal-test.data-sync.tb_gos_stock_stockpreemption"
            debugBrokers "10.4.9.91:9092"
            // Because autoOffsetReset is latest below, a new group id starts at the newest
            // messages and skips any earlier backlog.
            groupId "merchandiseStorage_FDW"
            // latest,earliest,none
            autoOffsetReset "latest"
            // true,false
            enableAutoCommit "false"
            // 提交offset时长（毫秒）
            autoCommitIntervalMs "1000"
            // 客户端Id
            clientId "TestClientId"
            // 生产最大条数限制
            fetchSize 100
            // 是否开启删除语句二次查询开关
            isDeleteNeedBackQuerySwitch true
            // 发送失败重试次数
            producerRetryTimes 1
            // 发送失败重试kafka主题
            retryTopic "retryTopic"
            // 发送失败重试消息key
            retryKey "testKey"
            // 死信主题 （dead letter topic）
            dtlTopic "dtlTopic"
            // 批处理条数：当积压到一定数量时，执行同步
            batchSize 100
            // 批处理缓存时长：即数据缓存多久，执行一次同步
            lingerMs 1
            // 生产配置
            bufferMemory 33554432
            // 投递保障：-1 （保证多副本都写成功，再返回成功）、1（只要主写成功就返回成功）、0、all
            ack "-1"
        }
    }
    load {
        jdbc {
            key "写入"
            dataSource "b2b_test"
            tableName "tb_merchandise_storage"
            // Each of the four columns is paired with an identical name, so only these fields are
            // written.
            values {
                branch_id "branch_id"
                prod_no "prod_no"
                storage_number "storage_number"
                modify_date "modify_date"
            }
        }
    }
}
