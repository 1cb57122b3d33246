/*
 * Defines a disabled ETL schema that pulls customer rows for branch FAY through a JDBC query and
 * writes them to a JDBC target; each hook only prints a message.
 */
package schema.客户信息同步

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript
import sql.客户信息同步

@BaseScript DslDelegate delegate

schema{
	enable(false)
	key("客户信息同步FAY")
	extract{
		jdbc{
			key("全量抽取")
			cluster("cluster1")
			dataSource("test1")
			cron("0 0 */1 ? ? ?")
			// The hourly cron above stays inactive while this is false.
			enableCron(false)
			cursorMode(true)
			workLimit(5)
			query(客户信息同步.全量){
				// SQL fragment restricting rows to branch FAY.
				where1("and tm.branchid='FAY'")
				where2{
					2
				}
			}

			onBefore{param->
				println("onBefore 执行前调用")
			}
			onEachBatch {batch->
				println("onEachBatch 获取批量")
			}
			onEachRow {row->
				println("onEachRow 单行加工")
			}
		}
	}
	onEachBatch {batch->
		println("onEachBatch 获取批量")
	}
	onEachRow {row->
		println("onEachRow 单行加工")
	}
	load{
		jdbc {
			dataSource("aa")
			onEachBatch {batch->
				println("onEachBatch 获取批量")
			}
			onEachRow {row->
				println("onEachRow 单行加工")
			}
			onSuccess {param->
				println("onSuccess 成功后调用")
			}
			onFail {param->
				println("onFail 失败时调用")
			}
			onFinish {param->
				println("onFinish 完成一个批次后调用")
			}
		}
	}
}
