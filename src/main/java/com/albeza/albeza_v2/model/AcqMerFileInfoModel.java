/*
 * Holds one file record, filled in one of three ways: from a MerchantProto.AcqMerFileInfo message,
 * as a blank entry that carries only a type, a name and a drawable id, or as a copy of another
 * instance with a new name and drawable id. The six fields id, create_time, file_type, file_url,
 * status and acq_into_no come from the message. fileName and drawableId are never read from the
 * message; only the other two constructors and the setters set them.
 */
package com.albeza.albeza_v2.model;

import app.rpc.MerchantProto;

import java.io.Serializable;

public class AcqMerFileInfoModel implements Serializable {

    private String  id;
    private String create_time;
    private String file_type;
    private String file_url;// 文件地址
    private String status;
    private String acq_into_no;
    /**
     * fileName and drawableId stay null and 0 when the message constructor builds the object,
     * until a setter changes them.
     */
    private String fileName;
    private int drawableId;

    /**
     * A null message returns before any assignment, so every String field stays null and
     * drawableId stays 0.
     */
    public AcqMerFileInfoModel(MerchantProto.AcqMerFileInfo info) {
        if (info == null) return;
        this.id = info.id;
        this.create_time = info.create_time;
        this.file_type = info.file_type;
        this.file_url = info.file_url;
        this.status = info.status;
        this.acq_into_no = info.acq_into_no;
    }

    /**
     * The message fields become empty strings rather than null, so string methods can be called on
     * them safely. Only file_type, fileName and drawableId carry real values.
     */
    public AcqMerFileInfoModel(String fileName, String file_type, int drawableId){
        this.id = "";
        this.create_time = "";
        this.file_type = file_type;
        this.file_url = "";// 文件地址
        this.status = "";
        this.acq_into_no = "";
        this.fileName = fileName;
        this.drawableId = drawableId;
    }

    /**
     * Copies the six message fields through the source's getters, then applies the given fileName
     * and drawableId. A null source returns before those two lines as well, so they end up null
     * and 0, not the values passed in.
     */
    public AcqMerFileInfoModel(AcqMerFileInfoModel merFileInfoModel, String fileName, int drawableId) {
        if (merFileInfoModel == null) return;
        this.id = merFileInfoModel.getId();
        this.create_time = merFileInfoModel.getCreate_time();
        this.file_type = merFileInfoModel.getFile_type();
        this.file_url = merFileInfoModel.getFile_url();
        this.status = merFileInfoModel.getStatus();
        this.acq_into_no = merFileInfoModel.getAcq_into_no();
        this.fileName = fileName;
        this.drawableId = drawableId;
    }

    public String getAcq_into_no() {
        return acq_into_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setAcq_into_no(String acq_into_no) {
        this.acq_into_no = acq_into_no;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
