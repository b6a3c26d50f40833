/*
 * Models the prescription answer as a list of DataBean, of which the first is shown. Each DataBean
 * carries the header data of one prescription (institution, number, department, patient,
 * diagnosis, doctors, state and timing) plus its drug lines in PrescriptionItemListBean. Every
 * nested class implements Serializable because Java serialization writes the whole graph, and a
 * single element in the lists that is not serializable would make it fail.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A prescription sent in the chat (electronicMedicalRecord/prescriptionRecord); data[0] is shown.
 * status "1" valid, "2" used; remainingTime is in seconds.
 */
public class PrescriptionInfo implements Serializable {
    /**
     * A null or empty list leaves nothing to show, so data.get(0) needs a null and size check
     * first. Entries after the first are carried along, but only the first is named for display.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String createInstitutionName;
        private String prescriptionNo;
        private String departmentName;
        /**
         * A string code, so compare it as a string, for example "1".equals(sex); comparing it as
         * an int would need parsing first.
         */
        private String sex; //1 男
        private String realName;
        /**
         * Age as text, so it must be parsed before any arithmetic.
         */
        private String age;
        private String diagnostic;
        private String createTime;
        /**
         * Separate from expire: status tells used from unused, while expire tells whether the time
         * has run out, so a prescription can be unused and expired at once.
         */
        private String status;
        /**
         * A boolean that defaults to false, so an answer without the flag reads as not expired.
         */
        private boolean expire;
        /**
         * Seconds as a string. For example, "5400" parses to 5400 seconds, which is 1 hour 30
         * minutes (5400 / 3600 = 1, and the remaining 1800 / 60 = 30). Null or non-numeric text
         * fails to parse, so check it before converting.
         */
        private String remainingTime;
        /**
         * createDoctorName and checkDoctorName name two different roles: the doctor who wrote the
         * prescription and the one who checked it.
         */
        private String createDoctorName;
        private String checkDoctorName;
        /**
         * The drug lines of this prescription; null when the answer has none.
         */
        private List<PrescriptionItemListBean> prescriptionItemList;

        public String getCreateInstitutionName() {
            return createInstitutionName;
        }

        public void setCreateInstitutionName(String createInstitutionName) {
            this.createInstitutionName = createInstitutionName;
        }

        public String getPrescriptionNo() {
            return prescriptionNo;
        }

        public void setPrescriptionNo(String prescriptionNo) {
            this.prescriptionNo = prescriptionNo;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDiagnostic() {
            return diagnostic;
        }

        public void setDiagnostic(String diagnostic) {
            this.diagnostic = diagnostic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isExpire() {
            return expire;
        }

        public void setExpire(boolean expire) {
            this.expire = expire;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getCreateDoctorName() {
            return createDoctorName;
        }

        public void setCreateDoctorName(String createDoctorName) {
            this.createDoctorName = createDoctorName;
        }

        public String getCheckDoctorName() {
            return checkDoctorName;
        }

        public void setCheckDoctorName(String checkDoctorName) {
            this.checkDoctorName = checkDoctorName;
        }

        public List<PrescriptionItemListBean> getPrescriptionItemList() {
            return prescriptionItemList;
        }

        public void setPrescriptionItemList(List<PrescriptionItemListBean> prescriptionItemList) {
            this.prescriptionItemList = prescriptionItemList;
        }

        /**
         * One drug line with the same fields as MyPrescriptionInfo plus drugUnit and
         * medicationDays. The two are separate classes, so a change to one is not seen in the
         * other.
         */
        public static class PrescriptionItemListBean implements Serializable {
            private String drugName;
            private String drugSpec;
            private String drugNum;
            /**
             * The unit of the quantity in drugNum, while measureUnit is the unit of drugDosage:
             * for example, drugNum "2" goes with drugUnit "boxes" and drugDosage "1" goes with
             * measureUnit "tablet". Mixing the two up pairs a number with the wrong unit.
             */
            private String drugUnit;
            private String drugDosage;
            private String measureUnit;
            private String drugFrequency;
            /**
             * Days as text; together with drugFrequency it says how long the drug is taken, and it
             * must be parsed before it is used in any count.
             */
            private String medicationDays;
            private String drugUsage;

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

            public String getDrugDosage() {
                return drugDosage;
            }

            public void setDrugDosage(String drugDosage) {
                this.drugDosage = drugDosage;
            }

            public String getMeasureUnit() {
                return measureUnit;
            }

            public void setMeasureUnit(String measureUnit) {
                this.measureUnit = measureUnit;
            }

            public String getDrugFrequency() {
                return drugFrequency;
            }

            public void setDrugFrequency(String drugFrequency) {
                this.drugFrequency = drugFrequency;
            }

            public String getMedicationDays() {
                return medicationDays;
            }

            public void setMedicationDays(String medicationDays) {
                this.medicationDays = medicationDays;
            }

            public String getDrugUsage() {
                return drugUsage;
            }

            public void setDrugUsage(String drugUsage) {
                this.drugUsage = drugUsage;
            }
        }
    }
}
