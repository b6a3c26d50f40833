/*
 * Carries one online consultation's record: identifiers for the visit, order and institution,
 * doctor and patient identity, billing codes, clinical text, duration and communication figures,
 * and a list of prescriptions, each holding a list of drug lines. The three levels nest as static
 * classes, and each implements Serializable, so a whole record with its prescriptions can go
 * through Java serialization as one object as long as the runtime List objects are serializable
 * too. Every accessor stores and returns its field directly, except getMeasureUnit, which turns
 * null into an empty string.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to deserialize
 * with InvalidClassException.
 */
public class ElectronicMedicalRecordOnLine implements Serializable {

    private String visitsRecordId;  //问诊记录编号
    private String recordNo;    //电子病历号
    private String orderNo; //订单号
    private String institutionName; //医疗机构名称
    private String institutionCode; //医疗机构代码
    private int institutionType;  //医疗机构类型
    private String divisionCode; //院区代码
    private String divisionName; //院区名称
    /**
     * The amount is a double, so it is a binary approximation: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, and equality tests after arithmetic can miss.
     */
    private double visitsAmount; //接诊总价
    /**
     * visitsType is a String while the charge codes below are ints, so the same visit kind is
     * compared as text here ("2") and as a number in itemMethod (2).
     */
    private String visitsType; //接诊方式 对应字典表-接诊方式：1=图文，2=语音，3=视频
    /**
     * Dates and times are plain strings that this class never parses, so any ordering or duration
     * math happens in callers.
     */
    private String visitsTime; //就诊日期
    private String visitsStartTime; //接诊时间（开始）
    private String visitsEndTime; //接诊时间（结束）
    /**
     * Identity numbers are held as text, which keeps any leading zero or trailing letter that a
     * numeric type would drop.
     */
    private String doctorIdNumber; //医生身份证
    private String doctorRealName; //医生姓名
    private String doctorTitle; //医生职称
    private String department; //所在科室
    private String doctorAccount; //医生手机号
    private String patientIdNumber; //患者身份证
    private String patientRealName; //患者姓名
    private String patientAccount; //患者手机号
    /**
     * An unset itemType reads 0, which matches no dictionary code, and itemMethod can only be read
     * against it: 1 to 3 belong to online visits and 4 to 5 to paid consultation.
     */
    private int itemType;  //收费项目，对应字典表-1：在线接诊，2：有偿咨询
    private int itemMethod; //收费类型  对应字典表：在线接诊：1：图文接诊；2：语音接诊；3：视频接诊;  有偿咨询：4：周套餐；5：日套餐
    /**
     * expertLevel is an int here but a String in DoctorDetailsInfo, so moving the value between
     * the two classes needs a parse or String.valueOf.
     */
    private int expertLevel;  //专家级别
    private String chiefComplaint; //患者诉病
    private String diagnostic; //患者诊断
    private String illnessHistory; //患者病史
    private String interrogationConclusion;//问诊结论
    /**
     * The duration is an int while time consumed, communication count and communication consumed
     * are Strings, so sums or comparisons across them need a parse first; this class fixes no unit
     * for any of them.
     */
    private int interrogationAccessDuration;//问诊接诊时长
    private String timeConsumed; //时长消耗
    private String interrogationAccessCommunicationCount; //沟通次数
    private String communicationConsumed; //沟通次数消耗
    /**
     * An instance that was never populated reads 0 here, which the codes map to disabled.
     */
    private int isUsable;  // 1=启用，0=禁用
    /**
     * No accessor stamps these times; they hold only what a caller sets.
     */
    private String createTime;  //创建时间
    private String updateTime;  //编辑时间
    /**
     * Each prescription repeats recordNo, which ties it back to this record; setting the list does
     * not check that the two match.
     */
    private List<VisitsPrescriptionsBean> visitsPrescriptions;

    public String getVisitsRecordId() {
        return visitsRecordId;
    }

    public void setVisitsRecordId(String visitsRecordId) {
        this.visitsRecordId = visitsRecordId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public double getVisitsAmount() {
        return visitsAmount;
    }

    public void setVisitsAmount(double visitsAmount) {
        this.visitsAmount = visitsAmount;
    }

    public String getVisitsType() {
        return visitsType;
    }

    public void setVisitsType(String visitsType) {
        this.visitsType = visitsType;
    }

    public String getVisitsTime() {
        return visitsTime;
    }

    public void setVisitsTime(String visitsTime) {
        this.visitsTime = visitsTime;
    }

    public String getVisitsStartTime() {
        return visitsStartTime;
    }

    public void setVisitsStartTime(String visitsStartTime) {
        this.visitsStartTime = visitsStartTime;
    }

    public String getVisitsEndTime() {
        return visitsEndTime;
    }

    public void setVisitsEndTime(String visitsEndTime) {
        this.visitsEndTime = visitsEndTime;
    }

    public String getDoctorIdNumber() {
        return doctorIdNumber;
    }

    public void setDoctorIdNumber(String doctorIdNumber) {
        this.doctorIdNumber = doctorIdNumber;
    }

    public String getDoctorRealName() {
        return doctorRealName;
    }

    public void setDoctorRealName(String doctorRealName) {
        this.doctorRealName = doctorRealName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctorAccount() {
        return doctorAccount;
    }

    public void setDoctorAccount(String doctorAccount) {
        this.doctorAccount = doctorAccount;
    }

    public String getPatientIdNumber() {
        return patientIdNumber;
    }

    public void setPatientIdNumber(String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }

    public String getPatientRealName() {
        return patientRealName;
    }

    public void setPatientRealName(String patientRealName) {
        this.patientRealName = patientRealName;
    }

    public String getPatientAccount() {
        return patientAccount;
    }

    public void setPatientAccount(String patientAccount) {
        this.patientAccount = patientAccount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemMethod() {
        return itemMethod;
    }

    public void setItemMethod(int itemMethod) {
        this.itemMethod = itemMethod;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getDiagnostic() {
        return diagnostic;
    }

    public void setDiagnostic(String diagnostic) {
        this.diagnostic = diagnostic;
    }

    public String getIllnessHistory() {
        return illnessHistory;
    }

    public void setIllnessHistory(String illnessHistory) {
        this.illnessHistory = illnessHistory;
    }

    public String getInterrogationConclusion() {
        return interrogationConclusion;
    }

    public void setInterrogationConclusion(String interrogationConclusion) {
        this.interrogationConclusion = interrogationConclusion;
    }

    public int getInterrogationAccessDuration() {
        return interrogationAccessDuration;
    }

    public void setInterrogationAccessDuration(int interrogationAccessDuration) {
        this.interrogationAccessDuration = interrogationAccessDuration;
    }

    public String getTimeConsumed() {
        return timeConsumed;
    }

    public void setTimeConsumed(String timeConsumed) {
        this.timeConsumed = timeConsumed;
    }

    public String getInterrogationAccessCommunicationCount() {
        return interrogationAccessCommunicationCount;
    }

    public void setInterrogationAccessCommunicationCount(String interrogationAccessCommunicationCount) {
        this.interrogationAccessCommunicationCount = interrogationAccessCommunicationCount;
    }

    public String getCommunicationConsumed() {
        return communicationConsumed;
    }

    public void setCommunicationConsumed(String communicationConsumed) {
        this.communicationConsumed = communicationConsumed;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(int isUsable) {
        this.isUsable = isUsable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, so edits through it change this record, and it is null until
     * setVisitsPrescriptions runs.
     */
    public List<VisitsPrescriptionsBean> getVisitsPrescriptions() {
        return visitsPrescriptions;
    }

    public void setVisitsPrescriptions(List<VisitsPrescriptionsBean> visitsPrescriptions) {
        this.visitsPrescriptions = visitsPrescriptions;
    }

    /**
     * One prescription attached to the record. Its drug lines sit in the nested detail class, and
     * each line repeats visitsPrescriptionId so it points back to its prescription.
     */
    public static class VisitsPrescriptionsBean implements Serializable {

        private String visitsPrescriptionId; //处方编号
        private String recordNo; //电子病历编号
        private String prescriptionNo; //处方号
        private String createTime; //创建时间
        private String updateTime;  //修改时间
        private List<VisitsPrescriptionDetailEntitiesBean> visitsPrescriptionDetailEntities;

        public String getVisitsPrescriptionId() {
            return visitsPrescriptionId;
        }

        public void setVisitsPrescriptionId(String visitsPrescriptionId) {
            this.visitsPrescriptionId = visitsPrescriptionId;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getPrescriptionNo() {
            return prescriptionNo;
        }

        public void setPrescriptionNo(String prescriptionNo) {
            this.prescriptionNo = prescriptionNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The same list object is returned, not a copy; a null here means no detail list was ever
         * set.
         */
        public List<VisitsPrescriptionDetailEntitiesBean> getVisitsPrescriptionDetailEntities() {
            return visitsPrescriptionDetailEntities;
        }

        public void setVisitsPrescriptionDetailEntities(List<VisitsPrescriptionDetailEntitiesBean> visitsPrescriptionDetailEntities) {
            this.visitsPrescriptionDetailEntities = visitsPrescriptionDetailEntities;
        }

        /**
         * One drug line on a prescription. Quantity, dose and frequency are kept as text, while
         * medicationDays is an int, so an unset line reads 0 days but null for each of those text
         * fields.
         */
        public static class VisitsPrescriptionDetailEntitiesBean implements Serializable {

            private String visitsPrescriptionDetailId; //处方明细编号
            private String visitsPrescriptionId; //处方编号
            private String drugType; //药品类别
            private String drugCode; //药品编号
            private String drugName; //药品名称
            private String drugSpec; //规格
            /**
             * Quantity is text, so comparing two lines as strings orders "10" before "9";
             * arithmetic needs a parse.
             */
            private String drugNum; //数量
            private String drugUnit; //最小单位
            private String drugUsage; //用法
            private String drugDosage; //每次剂量
            private String drugFrequency; //使用频率
            private int medicationDays;  //用药天数
            private String createTime; //创建时间
            private String updateTime; //修改时间
            private String measureUnit; //计量单位

            /**
             * The only accessor in these classes that substitutes a value: a null unit comes back
             * as "", so display code can concatenate it without printing "null", while every other
             * String getter can return null.
             */
            public String getMeasureUnit() {
                return measureUnit == null ? "" : measureUnit;
            }

            /**
             * The setter still stores null as given; only reads through getMeasureUnit hide it, so
             * a serialized copy keeps the null.
             */
            public void setMeasureUnit(String measureUnit) {
                this.measureUnit = measureUnit;
            }

            public String getVisitsPrescriptionDetailId() {
                return visitsPrescriptionDetailId;
            }

            public void setVisitsPrescriptionDetailId(String visitsPrescriptionDetailId) {
                this.visitsPrescriptionDetailId = visitsPrescriptionDetailId;
            }

            public String getVisitsPrescriptionId() {
                return visitsPrescriptionId;
            }

            public void setVisitsPrescriptionId(String visitsPrescriptionId) {
                this.visitsPrescriptionId = visitsPrescriptionId;
            }

            public String getDrugType() {
                return drugType;
            }

            public void setDrugType(String drugType) {
                this.drugType = drugType;
            }

            public String getDrugCode() {
                return drugCode;
            }

            public void setDrugCode(String drugCode) {
                this.drugCode = drugCode;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getDrugSpec() {
                return drugSpec;
            }

            public void setDrugSpec(String drugSpec) {
                this.drugSpec = drugSpec;
            }

            public String getDrugNum() {
                return drugNum;
            }

            public void setDrugNum(String drugNum) {
                this.drugNum = drugNum;
            }

            public String getDrugUnit() {
                return drugUnit;
            }

            public void setDrugUnit(String drugUnit) {
                this.drugUnit = drugUnit;
            }

            public String getDrugUsage() {
                return drugUsage;
            }

            public void setDrugUsage(String drugUsage) {
                this.drugUsage = drugUsage;
            }

            public String getDrugDosage() {
                return drugDosage;
            }

            public void setDrugDosage(String drugDosage) {
                this.drugDosage = drugDosage;
            }

            public String getDrugFrequency() {
                return drugFrequency;
            }

            public void setDrugFrequency(String drugFrequency) {
                this.drugFrequency = drugFrequency;
            }

            public int getMedicationDays() {
                return medicationDays;
            }

            public void setMedicationDays(int medicationDays) {
                this.medicationDays = medicationDays;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
