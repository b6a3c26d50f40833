/*
 * Carries the archive categories for a save. The outer class has no fields and only nests
 * ArchiveItemEntityListBean; each category holds its id, name, extra text and the list of chosen
 * quota ids.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Archive categories sent back when saving the health archive.
 */
public class UpdataMyFilesBean implements Serializable {
    /**
     * One archive category together with the quota entries picked inside it.
     */
    public static class ArchiveItemEntityListBean implements Serializable {
        private String archiveId;
        private String archiveName;
        private String additionalContent;
        /**
         * May be null or empty when no quota entry was picked in this category.
         */
        private List<ArchiveItemQuotaEntityListBean> archiveItemQuotaEntityList;

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getArchiveName() {
            return archiveName;
        }

        public void setArchiveName(String archiveName) {
            this.archiveName = archiveName;
        }

        public String getAdditionalContent() {
            return additionalContent;
        }

        public void setAdditionalContent(String additionalContent) {
            this.additionalContent = additionalContent;
        }

        public List<ArchiveItemQuotaEntityListBean> getArchiveItemQuotaEntityList() {
            return archiveItemQuotaEntityList;
        }

        public void setArchiveItemQuotaEntityList(List<ArchiveItemQuotaEntityListBean> archiveItemQuotaEntityList) {
            this.archiveItemQuotaEntityList = archiveItemQuotaEntityList;
        }

        /**
         * Holds only the id of a picked quota entry, with nothing else about it.
         */
        public static class ArchiveItemQuotaEntityListBean implements Serializable {
            private String quotaId;

            public String getQuotaId() {
                return quotaId;
            }

            public void setQuotaId(String quotaId) {
                this.quotaId = quotaId;
            }
        }
    }
}
