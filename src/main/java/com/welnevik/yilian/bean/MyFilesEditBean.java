/*
 * Editable view of the archive. Each category carries its id, name, free text and its full list of
 * items, and each item carries its id, name and a selection flag. Setters let isSelect be changed
 * per item, and the ids identify both the category and the item, which the display-only
 * MyFilesBean cannot do.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Health archive for editing (app/userArchive/getUserArchiveInfoInEditPage): every item per
 * category with isSelect "1" for the chosen ones.
 */
public class MyFilesEditBean implements Serializable {
    public static class DataBean implements Serializable {
        public static class ArchiveItemEntityListBean implements Serializable {
            /**
             * The id of the category, while archiveName is its text.
             */
            private String archiveId;
            private String archiveName;
            /**
             * Free text kept with the category, separate from its list of items.
             */
            private String additionalContent;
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

            public static class ArchiveItemQuotaEntityListBean implements Serializable {
                /**
                 * Identifies the item, while quotaName is the text shown for it.
                 */
                private String quotaId;
                private String quotaName;
                /**
                 * A string, not a boolean: only "1" marks an item as chosen. Null, "0" or any
                 * other text counts as not chosen, so a missing flag never selects an item.
                 */
                private String isSelect;

                public String getQuotaId() {
                    return quotaId;
                }

                public void setQuotaId(String quotaId) {
                    this.quotaId = quotaId;
                }

                public String getQuotaName() {
                    return quotaName;
                }

                public void setQuotaName(String quotaName) {
                    this.quotaName = quotaName;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }
            }
        }
    }
}
