/*
 * Read-only view of the archive. Each ArchiveItemEntityListBean is one category by name, and its
 * list holds only the items already chosen, each reduced to a quotaName. The editable form, with
 * ids and selection flags, is MyFilesEditBean.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Health archive (app/userArchive/getUserArchiveInfoByUserId): the selected items per category.
 */
public class MyFilesBean implements Serializable {
    /**
     * Holds no fields itself; the category rows nest inside it, so they keep the shape of the
     * answer.
     */
    public static class DataBean implements Serializable {
        public static class ArchiveItemEntityListBean implements Serializable {
            private String archiveName;
            /**
             * Each item carries only its name, so it has no id that could be matched against the
             * items of the edit view.
             */
            private List<ArchiveItemBean> archiveItemQuotaEntityList;

            public String getArchiveName() {
                return archiveName;
            }

            public void setArchiveName(String archiveName) {
                this.archiveName = archiveName;
            }

            public List<ArchiveItemBean> getArchiveItemQuotaEntityList() {
                return archiveItemQuotaEntityList;
            }

            public void setArchiveItemQuotaEntityList(List<ArchiveItemBean> archiveItemQuotaEntityList) {
                this.archiveItemQuotaEntityList = archiveItemQuotaEntityList;
            }

            public static class ArchiveItemBean implements Serializable {
                private String quotaName;

                public String getQuotaName() {
                    return quotaName;
                }

                public void setQuotaName(String quotaName) {
                    this.quotaName = quotaName;
                }
            }
        }
    }
}
