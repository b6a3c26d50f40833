/*
 * Holds one medical record and everything attached to it as plain serializable data. At the top
 * level are patient, doctor and institution fields, three single sub-objects (ExaminationInfoBean,
 * OutpatientInfoBean, OutpatientRecordBean) and five lists of row types, two of which hold their
 * own detail lists. Values go in through setters and come out through getters, and no method here
 * computes, validates or cross-checks anything. String getters turn a stored null into "" and list
 * getters turn a null list into a new empty ArrayList. Object and numeric getters return the field
 * as it is. Rows refer back to the record only through copied id strings such as mainInfoId and
 * emrNo, never through object references, so keeping those strings consistent is up to the caller.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer record. It implements Serializable without declaring a serialVersionUID, so the JVM
 * derives one from the class's structure. Adding, removing or retyping a field changes that value,
 * and older serialized copies then fail to read back with InvalidClassException. Every nested type
 * stored in a field also implements Serializable, and this is required: writing an object whose
 * non-null field holds a non-serializable type makes ObjectOutputStream throw
 * NotSerializableException.
 */
public class ElectronicMedicalRecord implements Serializable {

    /**
     * Times are kept as raw strings with no parsing or format check, so whatever text the setter
     * receives is returned unchanged. Two times compare correctly as strings only when both use
     * the same fixed-width layout.
     */
    private String createTime;
    private String divisionCode;
    /**
     * divisionCode and divisionName are set separately, and nothing keeps the name in step with
     * the code.
     */
    private String divisionName;
    private String doctorIdNumber;
    private String doctorRealName;
    /**
     * emrNo is repeated on most nested types. Nothing here copies it down or checks that a nested
     * value matches this one, so callers that pair rows with records must compare the strings
     * themselves.
     */
    private String emrNo;
    /**
     * An unset int reads as 0, so a record whose emrType was never set cannot be told apart from
     * one set to 0. OutpatientSurgerysBean has its own emrType, which is stored separately and
     * never synced with this one.
     */
    private int emrType;
    /**
     * Single sub-objects get no default: they stay null until their setter is called with a value.
     */
    private ExaminationInfoBean examinationInfo;
    private String institutionCode;
    /**
     * institutionCode and institutionName are independent strings, and institutionType is an int
     * that reads 0 when never set.
     */
    private String institutionName;
    private int institutionType;
    /**
     * Stored as a plain int. The setter accepts any value, negatives included, and an unset field
     * reads as 0.
     */
    private int isInspect;
    /**
     * mainDiagnostic is independent of OutpatientRecordBean's diagnostic and diagnosticOther, so
     * setting one leaves the others unchanged.
     */
    private String mainDiagnostic;
    /**
     * mainInfoId is also held by the sub-objects and rows. It is a copied string, not a link, so
     * the values can differ if only one side is updated.
     */
    private String mainInfoId;
    private OutpatientInfoBean outpatientInfo;
    private OutpatientRecordBean outpatientRecord;
    /**
     * Age is text, not a number, so numeric use needs parsing. An unset age comes back as "",
     * which Integer.parseInt rejects with NumberFormatException.
     */
    private String patientAge;
    private String patientIdNumber;
    /**
     * patientRealName and patientSex are free text, and the setters do not limit sex to any fixed
     * set of values.
     */
    private String patientRealName;
    private String patientSex;
    /**
     * The five list fields may be null. Their getters hide this by returning an empty list, as
     * described at each getter.
     */
    private List<ExaminationLisInfosBean> examinationLisInfos;
    private List<ExaminationRisInfosBean> examinationRisInfos;
    private List<OutpatientItemsBean> outpatientItems;
    private List<OutpatientPrescriptionsBean> outpatientPrescriptions;
    private List<OutpatientSurgerysBean> outpatientSurgerys;

    public String getCreateTime() {
        // This null-safe read is the pattern every String getter in this class and its nested
        // classes follows: after setCreateTime(null), or with nothing set, it returns "" rather
        // than null. As a result a caller cannot tell an unset value from an explicitly empty one.
        // Copying one record into another through getters and setters also turns every null String
        // into "".
        return createTime==null?"":createTime;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or checks; the null is
     * masked only when read.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDivisionCode() {
        return divisionCode==null?"":divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionName() {
        return divisionName==null?"":divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getDoctorIdNumber() {
        return doctorIdNumber==null?"":doctorIdNumber;
    }

    public void setDoctorIdNumber(String doctorIdNumber) {
        this.doctorIdNumber = doctorIdNumber;
    }

    public String getDoctorRealName() {
        return doctorRealName==null?"":doctorRealName;
    }

    public void setDoctorRealName(String doctorRealName) {
        this.doctorRealName = doctorRealName;
    }

    public String getEmrNo() {
        return emrNo==null?"":emrNo;
    }

    public void setEmrNo(String emrNo) {
        this.emrNo = emrNo;
    }

    /**
     * Returns the raw int, which is 0 when never set.
     */
    public int getEmrType() {
        return emrType;
    }

    public void setEmrType(int emrType) {
        this.emrType = emrType;
    }

    /**
     * Unlike the String getters, this returns null when unset. A chained call such as
     * getExaminationInfo().getEmrNo() therefore throws NullPointerException on a record without
     * examination data, so check for null first.
     */
    public ExaminationInfoBean getExaminationInfo() {
        return examinationInfo;
    }

    /**
     * Stores the reference without copying it, so later changes made to that ExaminationInfoBean
     * show through this record.
     */
    public void setExaminationInfo(ExaminationInfoBean examinationInfo) {
        this.examinationInfo = examinationInfo;
    }

    public String getInstitutionCode() {
        return institutionCode==null?"":institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public String getInstitutionName() {
        return institutionName==null?"":institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }

    /**
     * Returns the stored int directly; any meaning given to particular values belongs to the
     * callers.
     */
    public int getIsInspect() {
        return isInspect;
    }

    public void setIsInspect(int isInspect) {
        this.isInspect = isInspect;
    }

    public String getMainDiagnostic() {
        return mainDiagnostic==null?"":mainDiagnostic;
    }

    public void setMainDiagnostic(String mainDiagnostic) {
        this.mainDiagnostic = mainDiagnostic;
    }

    public String getMainInfoId() {
        return mainInfoId==null?"":mainInfoId;
    }

    public void setMainInfoId(String mainInfoId) {
        this.mainInfoId = mainInfoId;
    }

    /**
     * Follows the same rule as getExaminationInfo: it returns null until setOutpatientInfo is
     * called with a value.
     */
    public OutpatientInfoBean getOutpatientInfo() {
        return outpatientInfo;
    }

    public void setOutpatientInfo(OutpatientInfoBean outpatientInfo) {
        this.outpatientInfo = outpatientInfo;
    }

    /**
     * May also return null. The histories and vital signs are reachable only through this object,
     * so when it is null none of them can be read, not even as "".
     */
    public OutpatientRecordBean getOutpatientRecord() {
        return outpatientRecord;
    }

    public void setOutpatientRecord(OutpatientRecordBean outpatientRecord) {
        this.outpatientRecord = outpatientRecord;
    }

    /**
     * Returns the age text as stored, or "" when unset, with no range check.
     */
    public String getPatientAge() {
        return patientAge==null?"":patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * Identity numbers are stored as free text, with no length or check-digit validation.
     */
    public String getPatientIdNumber() {
        return patientIdNumber==null?"":patientIdNumber;
    }

    public void setPatientIdNumber(String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }

    public String getPatientRealName() {
        return patientRealName==null?"":patientRealName;
    }

    public void setPatientRealName(String patientRealName) {
        this.patientRealName = patientRealName;
    }

    public String getPatientSex() {
        return patientSex==null?"":patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * When the field is null, this builds a new empty ArrayList on every call and does not store
     * it. Items added to that returned list are lost: calling getExaminationLisInfos().add(row) on
     * a fresh record leaves the record still empty. Attach rows with setExaminationLisInfos
     * instead.
     */
    public List<ExaminationLisInfosBean> getExaminationLisInfos() {
        if(examinationLisInfos==null){
            return new ArrayList<>();
        }
        // A non-null list is returned as the same object, not a copy, so adding or removing
        // through the result changes this record directly.
        return examinationLisInfos;
    }

    /**
     * Keeps the caller's list reference. Passing null brings back the empty-list default on read.
     * For Java serialization the list implementation passed in must itself be serializable, as
     * ArrayList is.
     */
    public void setExaminationLisInfos(List<ExaminationLisInfosBean> examinationLisInfos) {
        this.examinationLisInfos = examinationLisInfos;
    }

    /**
     * Same contract as getExaminationLisInfos: a throwaway empty list when unset, and the live
     * list otherwise.
     */
    public List<ExaminationRisInfosBean> getExaminationRisInfos() {
        if(examinationRisInfos==null){
            return new ArrayList<>();
        }
        return examinationRisInfos;
    }

    public void setExaminationRisInfos(List<ExaminationRisInfosBean> examinationRisInfos) {
        this.examinationRisInfos = examinationRisInfos;
    }

    /**
     * Callers can iterate the result without a null check. An empty result means either never set
     * or set to an empty list, and the getter cannot tell which.
     */
    public List<OutpatientItemsBean> getOutpatientItems() {
        if(outpatientItems==null){
            return new ArrayList<>();
        }
        return outpatientItems;
    }

    public void setOutpatientItems(List<OutpatientItemsBean> outpatientItems) {
        this.outpatientItems = outpatientItems;
    }

    /**
     * Each call with a null field returns a different new list, so two such calls are both empty
     * but not the same object.
     */
    public List<OutpatientPrescriptionsBean> getOutpatientPrescriptions() {
        if(outpatientPrescriptions==null){
            return new ArrayList<>();
        }
        return outpatientPrescriptions;
    }

    public void setOutpatientPrescriptions(List<OutpatientPrescriptionsBean> outpatientPrescriptions) {
        this.outpatientPrescriptions = outpatientPrescriptions;
    }

    /**
     * Uses the same empty-list default. The rows in a returned non-null list are the stored
     * objects, so editing one changes the record.
     */
    public List<OutpatientSurgerysBean> getOutpatientSurgerys() {
        if(outpatientSurgerys==null){
            return new ArrayList<>();
        }
        return outpatientSurgerys;
    }

    public void setOutpatientSurgerys(List<OutpatientSurgerysBean> outpatientSurgerys) {
        this.outpatientSurgerys = outpatientSurgerys;
    }

    /**
     * Header for the examination part. It holds mainInfoId and emrNo as copies of the record's
     * values and keeps no list of rows; those lists sit on the outer record.
     */
    public static class ExaminationInfoBean implements Serializable {

        /**
         * This createTime is separate from the outer record's createTime; setting one does not
         * touch the other.
         */
        private String createTime;
        private String emrNo;
        /**
         * Spelled examinationlInfoId here, while the row types use examinationInfoId. Code that
         * matches rows to this header must compare the string from this getter with
         * getExaminationInfoId() on each row.
         */
        private String examinationlInfoId;
        private String mainInfoId;

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getExaminationlInfoId() {
            return examinationlInfoId==null?"":examinationlInfoId;
        }

        public void setExaminationlInfoId(String examinationlInfoId) {
            this.examinationlInfoId = examinationlInfoId;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }
    }

    /**
     * Outpatient header carrying a bill amount. Nothing totals the OutpatientItemsBean rows into
     * billMoney, so the two can disagree.
     */
    public static class OutpatientInfoBean implements Serializable {

        /**
         * A double that defaults to 0.0. Arithmetic on double is binary floating point, so adding
         * 0.1 and 0.2 gives 0.30000000000000004; amounts summed from these values need rounding
         * before display.
         */
        private double billMoney;
        private String createTime;
        private String emrNo;
        private String mainInfoId;
        /**
         * outpatientInfoId identifies this header, but no row type in this class holds a field
         * that refers to it. Rows connect only through mainInfoId and emrNo.
         */
        private String outpatientInfoId;

        /**
         * Returns the raw double, which is 0.0 when never set.
         */
        public double getBillMoney() {
            return billMoney;
        }

        public void setBillMoney(double billMoney) {
            this.billMoney = billMoney;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getOutpatientInfoId() {
            return outpatientInfoId==null?"":outpatientInfoId;
        }

        public void setOutpatientInfoId(String outpatientInfoId) {
            this.outpatientInfoId = outpatientInfoId;
        }
    }

    /**
     * History, examination and vital-sign text for the record. Every field is a String, including
     * numeric-looking ones such as pulse and stature, so no unit or range is enforced. Any numeric
     * use must parse the text and handle "".
     */
    public static class OutpatientRecordBean implements Serializable{

        private String allergyHistory;
        private String auxiliaryExamination;
        private String bloodHistory;
        /**
         * bloodPressure, dbp and sbp are three unrelated fields. Setting dbp to "80" and sbp to
         * "120" still leaves getBloodPressure() returning "" until it is set on its own.
         */
        private String bloodPressure;
        private String chiefComplaint;
        private String createTime;
        private String dbp;
        /**
         * diagnostic and diagnosticOther are separate texts; neither is built from or appended to
         * the other.
         */
        private String diagnostic;
        private String diagnosticOther;
        private String diseaseHistory;
        private String emrNo;
        private String familyHistory;
        private String heat;
        private String illnessHistory;
        private String infectionHistory;
        /**
         * This mainInfoId duplicates the outer record's value by copy only.
         */
        private String mainInfoId;
        private String marriageHistory;
        private String medicalHistory;
        private String menstrualHistory;
        private String outpatientRecordId;
        private String personalHistory;
        private String physicalExamination;
        /**
         * Vital values come back exactly as set, including any unit text the caller put in, and ""
         * when unset.
         */
        private String pulse;
        private String reproductivelHistory;
        private String respiratoryRate;
        private String sbp;
        private String skinHistory;
        /**
         * stature is text, and Double.parseDouble("") throws NumberFormatException, so check
         * isEmpty() before parsing a value that may be unset.
         */
        private String stature;
        private String surgeryHistory;
        private String traumaHistory;

        /**
         * The history getters follow the same null-to-"" rule as every other String getter.
         */
        public String getAllergyHistory() {
            return allergyHistory==null?"":allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getAuxiliaryExamination() {
            return auxiliaryExamination==null?"":auxiliaryExamination;
        }

        public void setAuxiliaryExamination(String auxiliaryExamination) {
            this.auxiliaryExamination = auxiliaryExamination;
        }

        public String getBloodHistory() {
            return bloodHistory==null?"":bloodHistory;
        }

        public void setBloodHistory(String bloodHistory) {
            this.bloodHistory = bloodHistory;
        }

        public String getBloodPressure() {
            return bloodPressure==null?"":bloodPressure;
        }

        public void setBloodPressure(String bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public String getChiefComplaint() {
            return chiefComplaint==null?"":chiefComplaint;
        }

        public void setChiefComplaint(String chiefComplaint) {
            this.chiefComplaint = chiefComplaint;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDbp() {
            return dbp==null?"":dbp;
        }

        public void setDbp(String dbp) {
            this.dbp = dbp;
        }

        public String getDiagnostic() {
            return diagnostic==null?"":diagnostic;
        }

        public void setDiagnostic(String diagnostic) {
            this.diagnostic = diagnostic;
        }

        public String getDiagnosticOther() {
            return diagnosticOther==null?"":diagnosticOther;
        }

        public void setDiagnosticOther(String diagnosticOther) {
            this.diagnosticOther = diagnosticOther;
        }

        public String getDiseaseHistory() {
            return diseaseHistory==null?"":diseaseHistory;
        }

        public void setDiseaseHistory(String diseaseHistory) {
            this.diseaseHistory = diseaseHistory;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getFamilyHistory() {
            return familyHistory==null?"":familyHistory;
        }

        public void setFamilyHistory(String familyHistory) {
            this.familyHistory = familyHistory;
        }

        public String getHeat() {
            return heat==null?"":heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public String getIllnessHistory() {
            return illnessHistory==null?"":illnessHistory;
        }

        public void setIllnessHistory(String illnessHistory) {
            this.illnessHistory = illnessHistory;
        }

        public String getInfectionHistory() {
            return infectionHistory==null?"":infectionHistory;
        }

        public void setInfectionHistory(String infectionHistory) {
            this.infectionHistory = infectionHistory;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getMarriageHistory() {
            return marriageHistory==null?"":marriageHistory;
        }

        public void setMarriageHistory(String marriageHistory) {
            this.marriageHistory = marriageHistory;
        }

        public String getMedicalHistory() {
            return medicalHistory==null?"":medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public String getMenstrualHistory() {
            return menstrualHistory==null?"":menstrualHistory;
        }

        public void setMenstrualHistory(String menstrualHistory) {
            this.menstrualHistory = menstrualHistory;
        }

        public String getOutpatientRecordId() {
            return outpatientRecordId==null?"":outpatientRecordId;
        }

        public void setOutpatientRecordId(String outpatientRecordId) {
            this.outpatientRecordId = outpatientRecordId;
        }

        public String getPersonalHistory() {
            return personalHistory==null?"":personalHistory;
        }

        public void setPersonalHistory(String personalHistory) {
            this.personalHistory = personalHistory;
        }

        public String getPhysicalExamination() {
            return physicalExamination==null?"":physicalExamination;
        }

        public void setPhysicalExamination(String physicalExamination) {
            this.physicalExamination = physicalExamination;
        }

        public String getPulse() {
            return pulse==null?"":pulse;
        }

        public void setPulse(String pulse) {
            this.pulse = pulse;
        }

        public String getReproductivelHistory() {
            return reproductivelHistory==null?"":reproductivelHistory;
        }

        public void setReproductivelHistory(String reproductivelHistory) {
            this.reproductivelHistory = reproductivelHistory;
        }

        public String getRespiratoryRate() {
            return respiratoryRate==null?"":respiratoryRate;
        }

        public void setRespiratoryRate(String respiratoryRate) {
            this.respiratoryRate = respiratoryRate;
        }

        public String getSbp() {
            return sbp==null?"":sbp;
        }

        public void setSbp(String sbp) {
            this.sbp = sbp;
        }

        public String getSkinHistory() {
            return skinHistory==null?"":skinHistory;
        }

        public void setSkinHistory(String skinHistory) {
            this.skinHistory = skinHistory;
        }

        public String getStature() {
            return stature==null?"":stature;
        }

        public void setStature(String stature) {
            this.stature = stature;
        }

        public String getSurgeryHistory() {
            return surgeryHistory==null?"":surgeryHistory;
        }

        public void setSurgeryHistory(String surgeryHistory) {
            this.surgeryHistory = surgeryHistory;
        }

        public String getTraumaHistory() {
            return traumaHistory==null?"":traumaHistory;
        }

        public void setTraumaHistory(String traumaHistory) {
            this.traumaHistory = traumaHistory;
        }
    }

    /**
     * One result row that owns its own list of detail rows. It points to the examination header by
     * examinationInfoId and names itself with examinationLisInfoId, which its detail rows repeat.
     */
    public static class ExaminationLisInfosBean implements Serializable{

        /**
         * The check and examine name-and-id pairs are kept independently, and nothing verifies
         * that a name matches its id number.
         */
        private String checkDoctorName;
        private String checkIdNumber;
        private String createTime;
        private String emrNo;
        private String examinationInfoId;
        /**
         * examinationLisInfoId is the key the detail rows copy; changing it here does not update
         * ids already stored on detail rows.
         */
        private String examinationLisInfoId;
        private String examineDoctorName;
        private String examineIdNumber;
        /**
         * inspectionTime and reportTime are independent strings, and no order between them is
         * checked.
         */
        private String inspectionTime;
        private String lisItemCode;
        private String lisItemName;
        private String mainInfoId;
        private String reportTime;
        private String specimenType;
        private List<ExaminationLisDetailsBean> examinationLisDetails;

        public String getCheckDoctorName() {
            return checkDoctorName==null?"":checkDoctorName;
        }

        public void setCheckDoctorName(String checkDoctorName) {
            this.checkDoctorName = checkDoctorName;
        }

        public String getCheckIdNumber() {
            return checkIdNumber==null?"":checkIdNumber;
        }

        public void setCheckIdNumber(String checkIdNumber) {
            this.checkIdNumber = checkIdNumber;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getExaminationInfoId() {
            return examinationInfoId==null?"":examinationInfoId;
        }

        public void setExaminationInfoId(String examinationInfoId) {
            this.examinationInfoId = examinationInfoId;
        }

        public String getExaminationLisInfoId() {
            return examinationLisInfoId==null?"":examinationLisInfoId;
        }

        public void setExaminationLisInfoId(String examinationLisInfoId) {
            this.examinationLisInfoId = examinationLisInfoId;
        }

        public String getExamineDoctorName() {
            return examineDoctorName==null?"":examineDoctorName;
        }

        public void setExamineDoctorName(String examineDoctorName) {
            this.examineDoctorName = examineDoctorName;
        }

        public String getExamineIdNumber() {
            return examineIdNumber==null?"":examineIdNumber;
        }

        public void setExamineIdNumber(String examineIdNumber) {
            this.examineIdNumber = examineIdNumber;
        }

        public String getInspectionTime() {
            return inspectionTime==null?"":inspectionTime;
        }

        public void setInspectionTime(String inspectionTime) {
            this.inspectionTime = inspectionTime;
        }

        public String getLisItemCode() {
            return lisItemCode==null?"":lisItemCode;
        }

        public void setLisItemCode(String lisItemCode) {
            this.lisItemCode = lisItemCode;
        }

        public String getLisItemName() {
            return lisItemName==null?"":lisItemName;
        }

        public void setLisItemName(String lisItemName) {
            this.lisItemName = lisItemName;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getReportTime() {
            return reportTime==null?"":reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getSpecimenType() {
            return specimenType==null?"":specimenType;
        }

        public void setSpecimenType(String specimenType) {
            this.specimenType = specimenType;
        }

        /**
         * Same rule as the outer list getters: a new, unstored empty list when the field is null,
         * and the live list otherwise.
         */
        public List<ExaminationLisDetailsBean> getExaminationLisDetails() {
            if(examinationLisDetails==null){
                return new ArrayList<>();
            }
            return examinationLisDetails;
        }

        /**
         * Stores the detail list reference as given, without copying.
         */
        public void setExaminationLisDetails(List<ExaminationLisDetailsBean> examinationLisDetails) {
            this.examinationLisDetails = examinationLisDetails;
        }

        /**
         * A single detail line under a result row. It refers to its parent only through
         * examinationLisInfoId. Nothing checks that this id equals the parent's
         * getExaminationLisInfoId(), so moving a detail into another parent's list leaves the old
         * id in place.
         */
        public static class ExaminationLisDetailsBean implements Serializable{

            private String assayItemCode;
            /**
             * Kept apart from assayItemName; the two are never derived from one another.
             */
            private String assayItemNa;
            private String assayItemName;
            private String assayItemUnit;
            private String createTime;
            private String examinationLisDetailId;
            private String examinationLisInfoId;
            /**
             * refRange, refRangeMin and refRangeMax are stored separately, so the text range need
             * not agree with the min and max. All three are strings, and an unset min reads as "",
             * which Double.parseDouble rejects.
             */
            private String refRange;
            private String refRangeMax;
            private String refRangeMin;
            /**
             * specimenNo is plain text and reads "" when missing.
             */
            private String specimenNo;

            public String getAssayItemCode() {
                return assayItemCode==null?"":assayItemCode;
            }

            public void setAssayItemCode(String assayItemCode) {
                this.assayItemCode = assayItemCode;
            }

            public String getAssayItemNa() {
                return assayItemNa==null?"":assayItemNa;
            }

            public void setAssayItemNa(String assayItemNa) {
                this.assayItemNa = assayItemNa;
            }

            public String getAssayItemName() {
                return assayItemName==null?"":assayItemName;
            }

            public void setAssayItemName(String assayItemName) {
                this.assayItemName = assayItemName;
            }

            public String getAssayItemUnit() {
                return assayItemUnit==null?"":assayItemUnit;
            }

            public void setAssayItemUnit(String assayItemUnit) {
                this.assayItemUnit = assayItemUnit;
            }

            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getExaminationLisDetailId() {
                return examinationLisDetailId==null?"":examinationLisDetailId;
            }

            public void setExaminationLisDetailId(String examinationLisDetailId) {
                this.examinationLisDetailId = examinationLisDetailId;
            }

            public String getExaminationLisInfoId() {
                return examinationLisInfoId==null?"":examinationLisInfoId;
            }

            public void setExaminationLisInfoId(String examinationLisInfoId) {
                this.examinationLisInfoId = examinationLisInfoId;
            }

            public String getRefRange() {
                return refRange==null?"":refRange;
            }

            public void setRefRange(String refRange) {
                this.refRange = refRange;
            }

            public String getRefRangeMax() {
                return refRangeMax==null?"":refRangeMax;
            }

            public void setRefRangeMax(String refRangeMax) {
                this.refRangeMax = refRangeMax;
            }

            public String getRefRangeMin() {
                return refRangeMin==null?"":refRangeMin;
            }

            public void setRefRangeMin(String refRangeMin) {
                this.refRangeMin = refRangeMin;
            }

            public String getSpecimenNo() {
                return specimenNo==null?"":specimenNo;
            }

            public void setSpecimenNo(String specimenNo) {
                this.specimenNo = specimenNo;
            }
        }
    }

    /**
     * A second kind of result row with its own list of image detail rows. It shares the
     * examinationInfoId key name with the other row type and holds examinationRisInfoId for its
     * details to copy.
     */
    public static class ExaminationRisInfosBean implements Serializable{

        /**
         * The applying and reporting name-and-id pairs are independent; no pairing between a name
         * and an id is checked.
         */
        private String applyDoctorName;
        private String applyIdNumber;
        private String conclusion;
        private String createTime;
        private String emrNo;
        private String examinationInfoId;
        private String examinationRisInfoId;
        private String inspectionTime;
        private String mainInfoId;
        private String reportDoctorName;
        private String reportIdNumber;
        private String reportTime;
        private String risItemCode;
        private String risItemName;
        /**
         * An int type code. Unset reads as 0, the same as an explicit 0.
         */
        private int risType;
        /**
         * sign is plain text returned unchanged; nothing here checks or produces it.
         */
        private String sign;
        private List<ExaminationRisDetailsBean> examinationRisDetails;

        public String getApplyDoctorName() {
            return applyDoctorName==null?"":applyDoctorName;
        }

        public void setApplyDoctorName(String applyDoctorName) {
            this.applyDoctorName = applyDoctorName;
        }

        public String getApplyIdNumber() {
            return applyIdNumber==null?"":applyIdNumber;
        }

        public void setApplyIdNumber(String applyIdNumber) {
            this.applyIdNumber = applyIdNumber;
        }

        public String getConclusion() {
            return conclusion==null?"":conclusion;
        }

        public void setConclusion(String conclusion) {
            this.conclusion = conclusion;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getExaminationInfoId() {
            return examinationInfoId==null?"":examinationInfoId;
        }

        public void setExaminationInfoId(String examinationInfoId) {
            this.examinationInfoId = examinationInfoId;
        }

        public String getExaminationRisInfoId() {
            return examinationRisInfoId==null?"":examinationRisInfoId;
        }

        public void setExaminationRisInfoId(String examinationRisInfoId) {
            this.examinationRisInfoId = examinationRisInfoId;
        }

        public String getInspectionTime() {
            return inspectionTime==null?"":inspectionTime;
        }

        public void setInspectionTime(String inspectionTime) {
            this.inspectionTime = inspectionTime;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getReportDoctorName() {
            return reportDoctorName==null?"":reportDoctorName;
        }

        public void setReportDoctorName(String reportDoctorName) {
            this.reportDoctorName = reportDoctorName;
        }

        public String getReportIdNumber() {
            return reportIdNumber==null?"":reportIdNumber;
        }

        public void setReportIdNumber(String reportIdNumber) {
            this.reportIdNumber = reportIdNumber;
        }

        public String getReportTime() {
            return reportTime==null?"":reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getRisItemCode() {
            return risItemCode==null?"":risItemCode;
        }

        public void setRisItemCode(String risItemCode) {
            this.risItemCode = risItemCode;
        }

        public String getRisItemName() {
            return risItemName==null?"":risItemName;
        }

        public void setRisItemName(String risItemName) {
            this.risItemName = risItemName;
        }

        public int getRisType() {
            return risType;
        }

        public void setRisType(int risType) {
            this.risType = risType;
        }

        public String getSign() {
            return sign==null?"":sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Returns an unstored empty list when the field is null, so attach detail rows through
         * setExaminationRisDetails.
         */
        public List<ExaminationRisDetailsBean> getExaminationRisDetails() {
            if(examinationRisDetails==null){
                return new ArrayList<>();
            }
            return examinationRisDetails;
        }

        public void setExaminationRisDetails(List<ExaminationRisDetailsBean> examinationRisDetails) {
            this.examinationRisDetails = examinationRisDetails;
        }

        /**
         * One image reference under a result row, linked back only by the copied
         * examinationRisInfoId string.
         */
        public static class ExaminationRisDetailsBean implements Serializable{

            private String createTime;
            private String examinationRisDetailId;
            private String examinationRisInfoId;
            private String imgNo;
            /**
             * imgUrl is stored without validation and reads as "" when unset, so code that loads
             * images should skip empty values rather than request an empty address.
             */
            private String imgUrl;

            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getExaminationRisDetailId() {
                return examinationRisDetailId==null?"":examinationRisDetailId;
            }

            public void setExaminationRisDetailId(String examinationRisDetailId) {
                this.examinationRisDetailId = examinationRisDetailId;
            }

            public String getExaminationRisInfoId() {
                return examinationRisInfoId==null?"":examinationRisInfoId;
            }

            public void setExaminationRisInfoId(String examinationRisInfoId) {
                this.examinationRisInfoId = examinationRisInfoId;
            }

            public String getImgNo() {
                return imgNo==null?"":imgNo;
            }

            public void setImgNo(String imgNo) {
                this.imgNo = imgNo;
            }

            public String getImgUrl() {
                return imgUrl==null?"":imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }

    /**
     * Charge line. itemNum, itemPrice and itemMoney are three separate ints, and itemMoney is
     * never computed from the other two. With itemNum 3 and itemPrice 5 set, getItemMoney() still
     * returns 0 unless setItemMoney is called.
     */
    public static class OutpatientItemsBean implements Serializable{

        private String createTime;
        private String emrNo;
        private String itemCode;
        /**
         * An int holds at most 2147483647. A caller multiplying itemNum by itemPrice in int
         * arithmetic wraps on overflow: 50000 * 50000 gives -1794967296, so compute in long when
         * values can be large.
         */
        private int itemMoney;
        private String itemName;
        private int itemNum;
        private int itemPrice;
        /**
         * itemType is free text, not an enum, and any string is accepted.
         */
        private String itemType;
        private String itemUnit;
        private String mainInfoId;
        /**
         * outpatientItemId names this row; the row connects to its record only through mainInfoId
         * and emrNo.
         */
        private String outpatientItemId;

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getItemCode() {
            return itemCode==null?"":itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public int getItemMoney() {
            return itemMoney;
        }

        public void setItemMoney(int itemMoney) {
            this.itemMoney = itemMoney;
        }

        public String getItemName() {
            return itemName==null?"":itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public int getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(int itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemType() {
            return itemType==null?"":itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemUnit() {
            return itemUnit==null?"":itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getOutpatientItemId() {
            return outpatientItemId==null?"":outpatientItemId;
        }

        public void setOutpatientItemId(String outpatientItemId) {
            this.outpatientItemId = outpatientItemId;
        }
    }

    /**
     * Prescription line with mixed quantity types: drugNum is text while medicationDays is an int.
     * drugNum therefore needs parsing for arithmetic and reads "" when unset.
     */
    public static class OutpatientPrescriptionsBean implements Serializable{

        private String createTime;
        private String drugCode;
        /**
         * Dosage, frequency and usage are free-text strings with no allowed-value check.
         */
        private String drugDosage;
        private String drugFrequency;
        private String drugName;
        private String drugNum;
        private String drugSpec;
        private String drugType;
        private String drugUnit;
        private String drugUsage;
        private String emrNo;
        private String mainInfoId;
        private String measureUnit;
        /**
         * medicationDays reads 0 when never set, the same as an explicit 0.
         */
        private int medicationDays;
        private String outpatientPrescriptionId;
        /**
         * packetNo and prescriptionNo are plain strings. Nothing here groups rows by them, so
         * collecting lines into prescriptions is left to callers comparing these values.
         */
        private String packetNo;
        private String prescriptionNo;

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDrugCode() {
            return drugCode==null?"":drugCode;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public String getDrugDosage() {
            return drugDosage==null?"":drugDosage;
        }

        public void setDrugDosage(String drugDosage) {
            this.drugDosage = drugDosage;
        }

        public String getDrugFrequency() {
            return drugFrequency==null?"":drugFrequency;
        }

        public void setDrugFrequency(String drugFrequency) {
            this.drugFrequency = drugFrequency;
        }

        public String getDrugName() {
            return drugName==null?"":drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugNum() {
            return drugNum==null?"":drugNum;
        }

        public void setDrugNum(String drugNum) {
            this.drugNum = drugNum;
        }

        public String getDrugSpec() {
            return drugSpec==null?"":drugSpec;
        }

        public void setDrugSpec(String drugSpec) {
            this.drugSpec = drugSpec;
        }

        public String getDrugType() {
            return drugType==null?"":drugType;
        }

        public void setDrugType(String drugType) {
            this.drugType = drugType;
        }

        public String getDrugUnit() {
            return drugUnit==null?"":drugUnit;
        }

        public void setDrugUnit(String drugUnit) {
            this.drugUnit = drugUnit;
        }

        public String getDrugUsage() {
            return drugUsage==null?"":drugUsage;
        }

        public void setDrugUsage(String drugUsage) {
            this.drugUsage = drugUsage;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getMeasureUnit() {
            return measureUnit==null?"":measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public int getMedicationDays() {
            return medicationDays;
        }

        public void setMedicationDays(int medicationDays) {
            this.medicationDays = medicationDays;
        }

        public String getOutpatientPrescriptionId() {
            return outpatientPrescriptionId==null?"":outpatientPrescriptionId;
        }

        public void setOutpatientPrescriptionId(String outpatientPrescriptionId) {
            this.outpatientPrescriptionId = outpatientPrescriptionId;
        }

        public String getPacketNo() {
            return packetNo==null?"":packetNo;
        }

        public void setPacketNo(String packetNo) {
            this.packetNo = packetNo;
        }

        public String getPrescriptionNo() {
            return prescriptionNo==null?"":prescriptionNo;
        }

        public void setPrescriptionNo(String prescriptionNo) {
            this.prescriptionNo = prescriptionNo;
        }
    }

    /**
     * Procedure row with anesthesia and procedure times, doctor name-and-id pairs and diagnosis
     * texts. Every field is a String except emrType.
     */
    public static class OutpatientSurgerysBean implements Serializable {

        private String aidI;
        private String aidIi;
        private String anesthesiaDoctorName;
        /**
         * The fields and accessors use the spelling "Endt", so code that refers to these
         * properties by name must use anesthesiaEndtTime and surgeryEndtTime exactly.
         */
        private String anesthesiaEndtTime;
        private String anesthesiaIdNumber;
        private String anesthesiaMethod;
        /**
         * Start and end times are never compared, so an end earlier than its start is stored as
         * given.
         */
        private String anesthesiaStartTime;
        private String createTime;
        private String emrNo;
        /**
         * Separate from the outer record's emrType; setting one leaves the other unchanged.
         */
        private int emrType;
        /**
         * healiLevel and surgeryLevel are free text with no check on allowed values.
         */
        private String healiLevel;
        private String mainInfoId;
        private String outpatientSurgeryId;
        /**
         * surgeryBefore, surgeryIng and surgeryLater and their diagnose fields are independent
         * strings; none is filled from another.
         */
        private String surgeryBefore;
        private String surgeryBeforeDiagnose;
        private String surgeryCode;
        /**
         * The name-and-id pairs for the procedure and anesthesia doctors are stored separately,
         * and no pairing between a name and an id is checked.
         */
        private String surgeryDoctorName;
        private String surgeryEndtTime;
        private String surgeryIdNumber;
        private String surgeryIng;
        private String surgeryIngDiagnose;
        private String surgeryLater;
        private String surgeryLevel;
        private String surgeryName;
        private String surgeryStartTime;

        public String getAidI() {
            return aidI==null?"":aidI;
        }

        public void setAidI(String aidI) {
            this.aidI = aidI;
        }

        public String getAidIi() {
            return aidIi==null?"":aidIi;
        }

        public void setAidIi(String aidIi) {
            this.aidIi = aidIi;
        }

        public String getAnesthesiaDoctorName() {
            return anesthesiaDoctorName==null?"":anesthesiaDoctorName;
        }

        public void setAnesthesiaDoctorName(String anesthesiaDoctorName) {
            this.anesthesiaDoctorName = anesthesiaDoctorName;
        }

        public String getAnesthesiaEndtTime() {
            return anesthesiaEndtTime==null?"":anesthesiaEndtTime;
        }

        public void setAnesthesiaEndtTime(String anesthesiaEndtTime) {
            this.anesthesiaEndtTime = anesthesiaEndtTime;
        }

        public String getAnesthesiaIdNumber() {
            return anesthesiaIdNumber==null?"":anesthesiaIdNumber;
        }

        public void setAnesthesiaIdNumber(String anesthesiaIdNumber) {
            this.anesthesiaIdNumber = anesthesiaIdNumber;
        }

        public String getAnesthesiaMethod() {
            return anesthesiaMethod==null?"":anesthesiaMethod;
        }

        public void setAnesthesiaMethod(String anesthesiaMethod) {
            this.anesthesiaMethod = anesthesiaMethod;
        }

        public String getAnesthesiaStartTime() {
            return anesthesiaStartTime==null?"":anesthesiaStartTime;
        }

        public void setAnesthesiaStartTime(String anesthesiaStartTime) {
            this.anesthesiaStartTime = anesthesiaStartTime;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmrNo() {
            return emrNo==null?"":emrNo;
        }

        public void setEmrNo(String emrNo) {
            this.emrNo = emrNo;
        }

        public int getEmrType() {
            return emrType;
        }

        public void setEmrType(int emrType) {
            this.emrType = emrType;
        }

        public String getHealiLevel() {
            return healiLevel==null?"":healiLevel;
        }

        public void setHealiLevel(String healiLevel) {
            this.healiLevel = healiLevel;
        }

        public String getMainInfoId() {
            return mainInfoId==null?"":mainInfoId;
        }

        public void setMainInfoId(String mainInfoId) {
            this.mainInfoId = mainInfoId;
        }

        public String getOutpatientSurgeryId() {
            return outpatientSurgeryId==null?"":outpatientSurgeryId;
        }

        public void setOutpatientSurgeryId(String outpatientSurgeryId) {
            this.outpatientSurgeryId = outpatientSurgeryId;
        }

        public String getSurgeryBefore() {
            return surgeryBefore==null?"":surgeryBefore;
        }

        public void setSurgeryBefore(String surgeryBefore) {
            this.surgeryBefore = surgeryBefore;
        }

        public String getSurgeryBeforeDiagnose() {
            return surgeryBeforeDiagnose==null?"":surgeryBeforeDiagnose;
        }

        public void setSurgeryBeforeDiagnose(String surgeryBeforeDiagnose) {
            this.surgeryBeforeDiagnose = surgeryBeforeDiagnose;
        }

        public String getSurgeryCode() {
            return surgeryCode==null?"":surgeryCode;
        }

        public void setSurgeryCode(String surgeryCode) {
            this.surgeryCode = surgeryCode;
        }

        public String getSurgeryDoctorName() {
            return surgeryDoctorName==null?"":surgeryDoctorName;
        }

        public void setSurgeryDoctorName(String surgeryDoctorName) {
            this.surgeryDoctorName = surgeryDoctorName;
        }

        public String getSurgeryEndtTime() {
            return surgeryEndtTime==null?"":surgeryEndtTime;
        }

        public void setSurgeryEndtTime(String surgeryEndtTime) {
            this.surgeryEndtTime = surgeryEndtTime;
        }

        public String getSurgeryIdNumber() {
            return surgeryIdNumber==null?"":surgeryIdNumber;
        }

        public void setSurgeryIdNumber(String surgeryIdNumber) {
            this.surgeryIdNumber = surgeryIdNumber;
        }

        public String getSurgeryIng() {
            return surgeryIng==null?"":surgeryIng;
        }

        public void setSurgeryIng(String surgeryIng) {
            this.surgeryIng = surgeryIng;
        }

        public String getSurgeryIngDiagnose() {
            return surgeryIngDiagnose==null?"":surgeryIngDiagnose;
        }

        public void setSurgeryIngDiagnose(String surgeryIngDiagnose) {
            this.surgeryIngDiagnose = surgeryIngDiagnose;
        }

        public String getSurgeryLater() {
            return surgeryLater==null?"":surgeryLater;
        }

        public void setSurgeryLater(String surgeryLater) {
            this.surgeryLater = surgeryLater;
        }

        public String getSurgeryLevel() {
            return surgeryLevel==null?"":surgeryLevel;
        }

        public void setSurgeryLevel(String surgeryLevel) {
            this.surgeryLevel = surgeryLevel;
        }

        public String getSurgeryName() {
            return surgeryName==null?"":surgeryName;
        }

        public void setSurgeryName(String surgeryName) {
            this.surgeryName = surgeryName;
        }

        /**
         * The last accessor; like every String getter here, it returns "" when the field is unset.
         */
        public String getSurgeryStartTime() {
            return surgeryStartTime==null?"":surgeryStartTime;
        }

        public void setSurgeryStartTime(String surgeryStartTime) {
            this.surgeryStartTime = surgeryStartTime;
        }
    }
}
