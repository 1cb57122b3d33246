/*
 * Holds a single static SQL string that reads a full snapshot of customer business records, keyed
 * by branch and customer id. It flattens them into rows carrying codes, display labels, scope
 * restrictions, delivery, payment, tax, staff contacts and a region name. The customer business
 * table is inner-joined to the customer main table, and every other source is left-joined. A
 * customer without dictionary, quality, credit, logistics or staff data therefore still comes
 * back, with nulls in those columns.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES.sql

/**
 * 定义常量
 */
class CUST_SQL {

    /**
     * Dictionary and soft-delete filters sit in the ON clauses, so a missing or deleted label
     * leaves a null instead of dropping the customer. Branch FDG is split: an FDG row whose
     * ownerarea is 'ORG18407815' is reported as branch '999', any other FDG row stays 'FDG', and
     * other branches pass through unchanged. The territories code is tried as a province, city and
     * canton code; IFNULL turns each miss into '' so CONCAT still yields text, and a code matching
     * only a city gives just that city name. Main operator comes from relation type 'BS04' and
     * business man from the view's businessid; DISTINCT merges only fully identical rows.
     */
    static def CUST_全量 = '''
            select distinct
                trim(tm.custno) as danw_bh,
                trim(ts.custid) as danw_nm,
                tm.relation relation,
                case when ts.branchid = 'FDG' and ts.ownerarea!= 'ORG18407815' then 'FDG'
                when ts.branchid = 'FDG' and ts.ownerarea = 'ORG18407815' then '999'
                else ts.branchid end as branch_id,
                tm.pk,
                trim(ts.businessscopecode) as range_code,
                trim(ts.businessscopetext) as range_text,
                ts.nonbusinessscopecode as not_range_code,
                ts.nonbusinessscopetext as not_range_text,
                ts.prescriptionscope as not_prescription_code,
                tso.orgid orgid,
                tso.orglevel orglevel,
                tccq.nondosageformno as not_dosageform_code,
                tccq.nondosageformnotext as not_dosageform_text,
                tccq.nonbusinesstype as not_business_type,
                tccq.nondrugefficacy as not_drugefficacy_code,
                tccq.nondrugefficacytext as not_drugefficacy_text,
                tsd.dictitemcode as cust_type_id,
                tsd.dictitemname as cust_type_name,
                ts.custsaletype as cust_sale_type,
                tbsd.dictitemname as cust_sale_type_name,
                ts.custbiztype as cust_biz_type,
                tsob.displaylable as cust_biz_type_name,
                trim(tm.custmemorycode) as short_code,
                trim(tm.custname) as cust_name,
                trim(tm.custadd) as cust_address,
                trim(tm.custcorporate) as cust_corporate,
                trim(tm.is_active) as is_activity,
                ts.territories as territories_id,
                CONCAT(IFNULL(tcap.provincename,''),IFNULL(tcac.cityname,''),IFNULL(tcaa.cantonname,'')) as territories_text,
                vcc.consigneeadd,
                vcc.consignee,
                vcc.consigneephone,
                tccg.deliverytype as deliverymode,
                tccg.deliverydays as deliverydays,
                tsd3.dictitemname as deliverymodename,
                tccc.paymenttype,
                tsd2.dictitemname as paymenttypename,
                ts.taxreceipttype,
                tsd1.dictitemname taxreceipttypename,
                tss.staffname main_opname,
                tss.mobile main_op_phone,
                sta2.staffname business_man,
                sta2.mobile  business_man_phone,
                ts.districusttype,
                tcc.idcardnumber,
                tcc.contactperson,
                ts.memberlevel,
                ts.custbuslevel
                from tb_common_custbusiness ts
                inner join tb_common_custmain tm
                on ts.branchid=tm.branchid
                and ts.custid=tm.custid
                left join tb_sys_dictitem tsd
                on tm.custtypeid = tsd.dictitemcode
                and  tsd.dictcode = 'custtype' and tsd.deleteflag = 0
                left join tb_sys_dictitem tbsd
                on ts.custsaletype = tbsd.dictitemcode
                and  tbsd.dictcode = 'custsaletype' and tbsd.deleteflag = 0
                left join vw_common_cust vcc
                on tm.branchid=vcc.branchid and tm.custno = vcc.custno and tm.custid=vcc.custid
                left join tb_sys_staff sta2 on vcc.businessid = sta2.staffid
                left join tb_common_custquality tccq
                on tm.branchid=tccq.branchid and tm.custid=tccq.custid
                left join tb_sys_organization tso
                on ts.executivedeptid=tso.orgid
                left join tb_sys_dictitem tsd1
                on tsd1.dictcode='taxtype' and tsd1.deleteflag!=1 and ts.taxreceipttype=tsd1.dictitemcode
                left join tb_common_custcredit tccc
                on tccc.deleteflag!=1 and tm.branchid=tccc.branchid and tm.custid=tccc.custid
                left join tb_sys_dictitem tsd2
                on tsd2.dictcode='custpaytype' and tsd2.deleteflag!=1 and tccc.paymenttype=tsd2.dictitemcode
                left join tb_common_custlogistics tccg
                on tccg.deleteflag!=1 and tm.branchid=tccg.branchid and tm.custid=tccg.custid
                left join tb_sys_dictitem tsd3
                on tsd3.dictcode='deliverymod' and tsd3.deleteflag!=1 and tccg.deliverytype=tsd3.dictitemcode
                left join tb_common_custemprelation tccr
                on tccr.deleteflag!=1 and tm.branchid=tccr.branchid and tm.custid=tccr.custid and tccr.businestypecode='BS04'
                left join tb_sys_staff tss
                on tss.staffid=tccr.staffid
                left join tb_common_custcontactway tcc
                on ts.custid = tcc.custid and ts.branchid = tcc.branchid and tcc.contactpersontype = 8
                left join tb_sys_objectcatalog tsob on ts.custbiztype=tsob.levelstring and tsob.levelstringname = '客户业务分类'
                left join tb_common_areadivision tcap on ts.territories = tcap.provincecode
                left join tb_common_areadivision tcac on ts.territories = tcac.citycode
                left join tb_common_areadivision tcaa on ts.territories = tcaa.cantoncode
            '''
}
