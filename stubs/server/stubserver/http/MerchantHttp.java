package stubserver.http;

import com.google.gson.JsonObject;

/**
 * merchant/... GET merchant/queryMerchantParams (mvp/model/merchant/QueryMerchantParamsModel): the
 * merchant filter options the store holds in settings.merchantParams (hlfActive, mbpStatus,
 * riskStatus, searchTypes, sortTypes, activityMerchantTypes, lists of key/value/description); the
 * keys are the values of the merchants' fields of the same name (activityType for
 * activityMerchantTypes) that the merchant list filters on. Needs a signed-in user.
 */
public class MerchantHttp extends HttpGroup {

    @Override
    public String group() {
        return "merchant";
    }

    @Override
    protected void routes() {
        on("queryMerchantParams", this::queryMerchantParams);
    }

    private JsonObject queryMerchantParams(Call call) {
        call.agent();
        return ok(store.setting("merchantParams").getAsJsonObject().deepCopy());
    }
}
