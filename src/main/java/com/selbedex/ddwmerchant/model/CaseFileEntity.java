/*
 * Pairs a list of CaseDetailTypeChildEntity with a list of ImageTextListEntity; with no
 * annotations, Gson reads them from the keys type and imgs.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;
import java.util.List;

public class CaseFileEntity implements Serializable {
    private List<CaseDetailTypeChildEntity> type;
    private List<ImageTextListEntity> imgs;

    public List<CaseDetailTypeChildEntity> getType() {
        return type;
    }

    public void setType(List<CaseDetailTypeChildEntity> type) {
        this.type = type;
    }

    public List<ImageTextListEntity> getImg() {
        return imgs;
    }

    public void setImg(List<ImageTextListEntity> img) {
        imgs = img;
    }
}
