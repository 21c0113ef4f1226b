package stubserver.http;

import com.google.gson.JsonObject;

import java.util.Base64;

import stubserver.Store;

/**
 * upload/... files the app uploads.
 * <ul>
 * <li>POST imageOcr (UploadImageOcrModel): a multipart form of userNo, ocrType ("idCardPortrait"
 * the portrait side, "idCardNationalEmblem" the emblem side), fileName and the photo as "file".
 * The photo is kept in "uploads" (fileName generated here, agentNo, ocrType, its original name
 * and its bytes in Base64) and data carries that fileName, which the app later sends to
 * profit/saveCardImageInfo and settleCard/saveAgentSettleCard.
 * <p>
 * A stand-in for the ID card OCR: no served library reads a card from a photo here, so the
 * "reading" is the identity the store holds for the signed-in agent ("agentIdentities":
 * peopleName as name, idCardNo) on the portrait side, and on the emblem side validityDate that
 * row's validityDate (yyyy-MM-dd), else "长期" (a card without end date), with validityPeriod "yes"
 * while it is not past, else "no". An agent with
 * no identity on file reads as an unclear photo (name and idCardNo empty).</li>
 * </ul>
 */
public class UploadHttp extends HttpGroup {

    @Override
    public String group() {
        return "upload";
    }

    @Override
    protected void routes() {
        on("imageOcr", this::imageOcr);
    }

    private JsonObject imageOcr(Call call) {
        String agentNo = Store.str(call.agent(), "agentNo");
        String ocrType = call.required("ocrType", "识别类型不能为空");
        byte[] photo = call.file("file");
        if (photo == null || photo.length == 0) throw new Failure(400, "请上传图片");
        String name = call.param("fileName");
        String fileName = agentNo + "_" + System.nanoTime() + name.substring(Math.max(0, name.lastIndexOf('.')));
        JsonObject upload = new JsonObject();
        upload.addProperty("fileName", fileName);
        upload.addProperty("agentNo", agentNo);
        upload.addProperty("ocrType", ocrType);
        upload.addProperty("originalName", call.param("file"));
        upload.addProperty("content", Base64.getEncoder().encodeToString(photo));
        store.insert("uploads", upload);

        JsonObject identity = store.find("agentIdentities", "agentNo", agentNo);
        JsonObject data = new JsonObject();
        data.addProperty("fileName", fileName);
        if ("idCardPortrait".equals(ocrType)) {
            data.addProperty("name", identity == null ? "" : Store.str(identity, "peopleName"));
            data.addProperty("idCardNo", identity == null ? "" : Store.str(identity, "idCardNo"));
        } else if ("idCardNationalEmblem".equals(ocrType)) {
            String validity = identity == null ? "" : Store.str(identity, "validityDate");
            boolean past = validity.matches("\\d{4}-\\d{2}-\\d{2}") && validity.compareTo(java.time.LocalDate.now().toString()) < 0;
            data.addProperty("validityPeriod", past ? "no" : "yes");
            data.addProperty("validityDate", validity.isEmpty() ? "长期" : validity);
        } else {
            throw new Failure(400, "不支持的识别类型");
        }
        return ok(data);
    }
}
