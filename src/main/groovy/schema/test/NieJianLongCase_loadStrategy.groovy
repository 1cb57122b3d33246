/*
 * Declares one ETL job in a Groovy DSL: records are read from a Kafka topic, re-read from a JDBC
 * source, and written to the `vw_common_cust` table of `validate_test`. The blocks are declared in
 * the order extract, transform, load. The transform's `queryParams` closure receives each loaded
 * batch and gathers the `pk` value of every row in it, so the records pulled from Kafka decide
 * which rows the source query returns. The load step holds two `jdbc` targets on the same table.
 * One writes mapped columns by the default strategy; the other runs a hand-written UPDATE that
 * sets `deleteflag` to 1 by `pk`.
 */
package schema.test

import com.jzt.wotu.etl.core.datasource.jdbc.LoadType
import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// `@BaseScript` makes the compiled script class extend `DslDelegate`, so unqualified calls below
// such as `schema`, `extract`, `transform`, `load` and `queryIn` resolve against that class
// instead of failing as unknown script methods.
@BaseScript DslDelegate delegate

// The whole job is one closure passed to `schema`; every setting inside is a Groovy command-syntax
// call (`enable true` is `enable(true)`) handled by whatever object the closure delegates to.
schema {
    enable true
    // Identifier string for this job; the Kafka block, the two loaders and the consumer group each
    // carry their own separate key or id.
    key "sampleCase_LoadStrategy"
    group "devGroup"

    extract {
        kafkaExtract {
            key "kafka"
            workLimit 3
            topic "data-sync.vw_common_cust"
            preTopic "canal"
            // If these values reach the Kafka consumer unchanged, `earliest` applies only when
            // this group id has no committed offset, so a new group id starts from the oldest
            // record still kept on the topic.
            groupId "sampleCase_1310"
            autoOffsetReset "earliest"
            // Passed as strings rather than a boolean and a number. In Kafka the auto-commit
            // interval only takes effect when auto commit is enabled, so with `"false"` the
            // `"1000"` ms interval does nothing on its own.
            enableAutoCommit "false"
            autoCommitIntervalMs "1000"
            clientId "TestClientId"
            // Groovy integer literal, unlike the quoted consumer settings above; how the DSL uses
            // the count is decided by the DSL, not here.
            fetchSize 100
            isDeleteNeedBackQuerySwitch false
            producerRetryTimes 1
            retryTopic 'retryTopic'
            retryKey 'testKey'
            dtlTopic 'dtlTopic'

            // kafka producer篇配置
            batchSize 100
            // In Kafka terms `linger.ms` of 1 lets the producer wait up to one millisecond for
            // more records before sending a batch, trading a little latency for fewer requests.
            lingerMs 1
            // 33554432 bytes is 32 × 1048576, that is 32 MiB, which matches Kafka's own default
            // for `buffer.memory`.
            bufferMemory 33554432
            // In Kafka, `acks` of `-1` means the same as `all`: a send counts as done only after
            // every in-sync replica has the record.
            ack  "-1"
        }
    }
    transform {
        jdbc {
            // A named source; the name is looked up by the DSL, and `queryIn` below receives this
            // same value through `dataSource`.
            dataSource "b2b6_test_161_middle"
            // `"#{condition}"` uses `#`, not `$`, so Groovy does not interpolate it; the literal
            // text `#{condition}` is appended to the SQL string and reaches the DSL as written.
            query NieJianLongCaseSql.测试SQL_5+"#{condition}"
            // Called with the current batch (`loadData`) and a context. `loadData.data` is
            // streamed, each row's `pk` is taken, and the Groovy `collect()` gathers them into a
            // list; for rows with pk 'A' and 'B' the list is ['A', 'B']. That list, the column
            // name 'pk' and the data source go to `queryIn`, and its result is returned under the
            // `where` key. `dataSource` and `queryIn` are not closure parameters, so Groovy
            // resolves them through the closure's owner and delegate.
            queryParams { loadData, context ->
                [
                        where: queryIn(dataSource, 'pk', loadData.data.stream().map({row -> row['pk']}).collect())
                ]
            }
        }
    }
    load {
        jdbc {
            // Label that tells this loader apart from the second `jdbc` loader below, which writes
            // to the same table.
            key "插入"
            dataSource "validate_test"
            tableName "vw_common_cust"
            // `.name()` passes the enum constant's name as a String, not the enum value; renaming
            // the constant in `LoadType` changes the string sent here, so the spelling must match
            // the enum exactly.
            loadType LoadType.defualtStrategy.name()
            // Each line pairs a lowercase target column with the source column of the same name in
            // capitals.
            // Adding a column means adding one more line of the same form anywhere in this block.
            values {
                //本表信息
                pk                             "PK"
                // Written in Groovy command syntax, so `fk "FK"` is the call `fk("FK")`; no method
                // with these names exists in this file, so each name is handled by the values
                // closure's delegate.
                fk                             "FK"
                lineid                         "LINEID"
                createtime                     "CREATETIME"
                custbizcat                    "CUSTBIZCAT"
                loadingsortno                  "LOADINGSORTNO"
                lastmodifytime                 "LASTMODIFYTIME"
                branchid                       "BRANCHID"
                deleteflag                     "DELETEFLAG"
                note                           "NOTE"

                //客户信息
                custid                         "CUSTID"
                custno                         "CUSTNO"
                custname                       "CUSTNAME"
                custidentify                   "CUSTIDENTIFY"
                custabbreviation               "CUSTABBREVIATION"
                custmemorycode                 "CUSTMEMORYCODE"
                custadd                        "CUSTADD"
                custpostcode                   "CUSTPOSTCODE"
                custcorporate                  "CUSTCORPORATE"
                custcenterid                   "CUSTCENTERID"
                custtypeid                     "CUSTTYPEID"
                custtype                       "CUSTTYPE"
                relation                       "RELATION"
                relationtext                   "RELATIONTEXT"
                is_active                      "IS_ACTIVE"
                is_activetext                  "IS_ACTIVETEXT"
                keyword                        "KEYWORD"
                keywordabbr                    "KEYWORDABBR"
                qualificationdeadline          "QUALIFICATIONDEADLINE"
                economytypeid                  "ECONOMYTYPEID"
                economytype                    "ECONOMYTYPE"
                partnertypeid                  "PARTNERTYPEID"
                partnertype                    "PARTNERTYPE"
                dwlastupdatetime               "DWLASTUPDATETIME"
                latitude                       "LATITUDE"
                longitude                      "LONGITUDE"
                developmenttime                "DEVELOPMENTTIME"
                businessscopecode              "BUSINESSSCOPECODE"
                businessscopetext              "BUSINESSSCOPETEXT"
                nonbusinessscopecode           "NONBUSINESSSCOPECODE"
                nonbusinessscopetext           "NONBUSINESSSCOPETEXT"
                ispreferentialcust             "ISPREFERENTIALCUST"
                issales                        "ISSALES"
                ispurchasing                   "ISPURCHASING"
                custlevel                      "CUSTLEVEL"
                custleveltext                  "CUSTLEVELTEXT"
                batchno                        "BATCHNO"
                batchnotext                    "BATCHNOTEXT"
                billingnote                    "BILLINGNOTE"
                contactperson                  "CONTACTPERSON"
                contactphone                   "CONTACTPHONE"
                territories                    "TERRITORIES"
                territoriestext                "TERRITORIESTEXT"
                ownerarea                      "OWNERAREA"
                ownerareatext                  "OWNERAREATEXT"
                taxreceipttype                 "TAXRECEIPTTYPE"
                is_centralizedpurchasing       "IS_CENTRALIZEDPURCHASING"
                pricetypecode                  "PRICETYPECODE"
                prescriptionscope              "PRESCRIPTIONSCOPE"
                prescriptionscopetext          "PRESCRIPTIONSCOPETEXT"
                medicalorgassistcode           "MEDICALORGASSISTCODE"
                is_publichospital              "IS_PUBLICHOSPITAL"
                executivedeptid                "EXECUTIVEDEPTID"
                executivedept                  "EXECUTIVEDEPT"
                isarticulated                  "ISARTICULATED"
                isecommerce                    "ISECOMMERCE"
                actualcustomer                 "ACTUALCUSTOMER"
                is_mgraccofc2                  "IS_MGRACCOFC2"
                archiveno                      "ARCHIVENO"
                archiveddate                   "ARCHIVEDDATE"
                businessfirsttime              "BUSINESSFIRSTTIME"
                printreport                    "PRINTREPORT"
                printreporttext                "PRINTREPORTTEXT"
                fristbizformno                 "FRISTBIZFORMNO"
                is_electronicmonitoring        "IS_ELECTRONICMONITORING"
                paymenttype                    "PAYMENTTYPE"
                paymentname                    "PAYMENTNAME"
                salescreditvolume              "SALESCREDITVOLUME"
                salescredittime                "SALESCREDITTIME"
                longestdebtnumberofdays        "LONGESTDEBTNUMBEROFDAYS"
                debtowner                      "DEBTOWNER"
                debtresponsibilitydepartment   "DEBTRESPONSIBILITYDEPARTMENT"
                accountreceivable              "ACCOUNTRECEIVABLE"
                accountpayable                 "ACCOUNTPAYABLE"
                prepaidbal                     "PREPAIDBAL"
                advancesrec                    "ADVANCESREC"
                paymentforgoodsonway           "PAYMENTFORGOODSONWAY"
                regbankroll                    "REGBANKROLL"
                receivablemaxlimit             "RECEIVABLEMAXLIMIT"
                fixturemoney                   "FIXTUREMONEY"
                iscredit                       "ISCREDIT"
                clearingday                    "CLEARINGDAY"
                noaccbooktype                  "NOACCBOOKTYPE"
                depositbank                    "DEPOSITBANK"
                bankaccount                    "BANKACCOUNT"
                deliverytype                   "DELIVERYTYPE"
                deliveryname                   "DELIVERYNAME"
                consigneeadd                   "CONSIGNEEADD"
                consignee                      "CONSIGNEE"
                consigneephone                 "CONSIGNEEPHONE"
                mainstoreid                    "MAINSTOREID"
                mainstorecode                  "MAINSTORECODE"
                mainstorename                  "MAINSTORENAME"
                deliverydeadline               "DELIVERYDEADLINE"
                shippingpayment                "SHIPPINGPAYMENT"
                distributionaddresscode        "DISTRIBUTIONADDRESSCODE"
                businessid                     "BUSINESSID"
                businessman                    "BUSINESSMAN"
                purchaserid                    "PURCHASERID"
                purchaser                      "PURCHASER"
                mainopid                       "MAINOPID"
                mainopname                     "MAINOPNAME"
                salesmanid                     "SALESMANID"
                salesman                       "SALESMAN"
                bigareamgrid                   "BIGAREAMGRID"
                bigareamgr                     "BIGAREAMGR"
                areamgrid                      "AREAMGRID"
                areamgr                        "AREAMGR"
                ogleaderid                     "OGLEADERID"
                ogleader                       "OGLEADER"
                deliverid                      "DELIVERID"
                deliver                        "DELIVER"
                directionname                  "DIRECTIONNAME"
                is_essentialdrugs              "IS_ESSENTIALDRUGS"
                prnnote4stkoutbill             "PRNNOTE4STKOUTBILL"
                storeaddr                      "STOREADDR"
                cpzyid                         "CPZYID"
                cpzy                           "CPZY"
                sccpzyid                       "SCCPZYID"
                sccpzy                         "SCCPZY"
                version                        "VERSION"
                qxkpyid                        "QXKPYID"
                qxkpy                          "QXKPY"
                qxywyid                        "QXYWYID"
                qxywy                          "QXYWY"
                qxkpzzid                       "QXKPZZID"
                qxkpzz                         "QXKPZZ"
                exceptionalcode                "EXCEPTIONALCODE"
                exceptionalcodetext            "EXCEPTIONALCODETEXT"
                hasdebitnote                   "HASDEBITNOTE"
                zyywyid                        "ZYYWYID"
                zykpyid                        "ZYKPYID"
                zyywyname                      "ZYYWYNAME"
                zykpyname                      "ZYKPYNAME"
                mobilephone                    "MOBILEPHONE"
                taxreceipttypename             "TAXRECEIPTTYPENAME"
                branchsuppno                   "BRANCHSUPPNO"
                custtargetgross                "CUSTTARGETGROSS"
                receivablewaytext              "RECEIVABLEWAYTEXT"
                receivableway                  "RECEIVABLEWAY"
                taxpayeridentify               "TAXPAYERIDENTIFY"
                electronicmonitorcode          "ELECTRONICMONITORCODE"
                receipttype                    "RECEIPTTYPE"
                receipttypetext                "RECEIPTTYPETEXT"
                sqjlid                         "SQJLID"
                sqjlname                       "SQJLNAME"
                nonbusinesstype                "NONBUSINESSTYPE"
                myywyid                        "MYYWYID"
                myywyname                      "MYYWYNAME"
                deliverytime                   "DELIVERYTIME"
                deliverytimetext               "DELIVERYTIMETEXT"
                returnrate                     "RETURNRATE"
                custbiztype                    "CUSTBIZTYPE"
                custbiztypetext                "CUSTBIZTYPETEXT"
                is_dbaddprice                  "IS_DBADDPRICE"
                is_managecontract              "IS_MANAGECONTRACT"
                custbuslevel                   "CUSTBUSLEVEL"
                custbusleveltext               "CUSTBUSLEVELTEXT"
                consignmentcredittime          "CONSIGNMENTCREDITTIME"
                is_payment                     "IS_PAYMENT"
                attachment_id                  "ATTACHMENT_ID"
                gkzb_rate                      "GKZB_RATE"
                is_gkds                        "IS_GKDS"
                middleman                      "MIDDLEMAN"
                annualsalesrate                "ANNUALSALESRATE"
                periodicrate                   "PERIODICRATE"
                nondosageformno                "NONDOSAGEFORMNO"
                nondosageformnotext            "NONDOSAGEFORMNOTEXT"
                dywtrcontactperson             "DYWTRCONTACTPERSON"
                dywtrcontactphone              "DYWTRCONTACTPHONE"
                dywtridcardnumber              "DYWTRIDCARDNUMBER"
                custsaletype                   "CUSTSALETYPE"
                custsaletypename               "CUSTSALETYPENAME"
                nondrugefficacy                "NONDRUGEFFICACY"
                nondrugefficacytext            "NONDRUGEFFICACYTEXT"
                qxywzzid                       "QXYWZZID"
                qxywzzname                     "QXYWZZNAME"
                yyywyid                        "YYYWYID"
                yyywyname                      "YYYWYNAME"
                yykpyid                        "YYKPYID"
                yykpyname                      "YYKPYNAME"
                fixturestartdate               "FIXTURESTARTDATE"
                fixtureenddate                 "FIXTUREENDDATE"
                regularpayment                 "REGULARPAYMENT"
                regularhkzcts                  "REGULARHKZCTS"
                regularhkzdts                  "REGULARHKZDTS"
                regularcredittime              "REGULARCREDITTIME"
                suppliertype                   "SUPPLIERTYPE"
                suppliertypename               "SUPPLIERTYPENAME"
                collectionclasses              "COLLECTIONCLASSES"
                collectionclassestext          "COLLECTIONCLASSESTEXT"
                custbizcattext                 "CUSTBIZCATTEXT"
                dzswkpyid                      "DZSWKPYID"
                dzswkpyname                    "DZSWKPYNAME"
                zdlywyid                       "ZDLYWYID"
                zdlywyname                     "ZDLYWYNAME"
                note2                          "NOTE2"
                cgzgid                         "CGZGID"
                cgzgname                       "CGZGNAME"
                credittimeadjustnum            "CREDITTIMEADJUSTNUM"
                budgetunit                     "BUDGETUNIT"
                pharmacygrade                  "PHARMACYGRADE"
                pharmacygradetext              "PHARMACYGRADETEXT"
                budgetunitcode                 "BUDGETUNITCODE"
                ishaspubaccount                "ISHASPUBACCOUNT"
                deliverycycle                  "DELIVERYCYCLE"
                deliverycycletext              "DELIVERYCYCLETEXT"
                approvalrange                  "APPROVALRANGE"
                groupzgbm                      "GROUPZGBM"
                groupzgbmtext                  "GROUPZGBMTEXT"
                prepaidcharge                  "PREPAIDCHARGE"
                prepaidpaymentdays             "PREPAIDPAYMENTDAYS"
                relatedcompany                 "RELATEDCOMPANY"
                districusttype                 "DISTRICUSTTYPE"
                districusttypename             "DISTRICUSTTYPENAME"
                relatedenterprise              "RELATEDENTERPRISE"
                dbaddpricerate                 "DBADDPRICERATE"
                bmjlid                         "BMJLID"
                bmjlname                       "BMJLNAME"
                provincecode                   "PROVINCECODE"
                citycode                       "CITYCODE"
                cantoncode                     "CANTONCODE"
                streetcode                     "STREETCODE"
                // Last pair in the mapping; the block lists the whole column set for the default
                // strategy, so a column left out here is not part of what this loader writes.
                tagtype                        "TAGTYPE"

            }
        }
        jdbc {
            key "删除"
            dataSource "validate_test"
            // `selfStrategy` goes with the `selfDefinedSql` below: this loader runs its own
            // statement instead of the column mapping above.
            loadType LoadType.selfStrategy.name()
            tableName 'vw_common_cust'
            // Marks rows as deleted by setting `deleteflag` to 1 instead of removing them. `:pk`
            // is a named parameter, so the `values` block must supply a `pk` entry for it.
            selfDefinedSql "update vw_common_cust t set deleteflag=1 where pk=:pk"
            values {
                // The only mapping this loader needs, because `:pk` is the only parameter the
                // UPDATE names; a new `:name` in the SQL needs a matching line here.
                pk "PK"
            }
        }

    }
}
