package stubserver.grpc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.StreamObserver;
import stubserver.Store;

/**
 * grpc.MerAddService, the onboarding wizard and its application detail:
 * <ul>
 * <li>getMerProductList: the business products (businessProducts) a terminal may be onboarded on;
 * the SN must be a terminal of the agent's team that no merchant holds yet.</li>
 * <li>checkRegistRules / getServiceInfoByParams: the phone must not be a merchant's yet; the
 * onboarding items (seed-merch.json: onboardFiles (the photos the product asks for), onboardRates, onboardLimits, mccTypes,
 * onboardServices) of the product.</li>
 * <li>regAgeScope: the legal person (by the birth date in the ID card number) is 18 to 70.</li>
 * <li>checkSettleAccountNo / getBankAndCnap / baseInfoCheck: the settlement card's bank by its
 * number's prefix (cardBins), the bank's branches in a city (bankBranches), the card holder.</li>
 * <li>addMerchant: a new merchant (status "0", under review) of the agent, on the product, holding
 * the terminal, with its application (merchantApplications: files, rates, limits, items).</li>
 * <li>queryMerItemDetails: an application's merchant, items (photos: id, content), photo files
 * (photoRates), rates and limits as submitted (names, card types, times from onboardRates / onboardLimits;
 * the detail's adapters show card type and time as received, so they are answered as the onboarding labels them).</li>
 * </ul>
 * getAcqMerRecSwitch (remote/FunctionNumberQuery, from the old sales centres' loadAcquiringEntry /
 * loadAcquiringItems, which the app never calls): on when the (first-level) agent holds the
 * functionNumber among its funCodes.
 * The acquiring-merchant calls (getAcqMerInfoList, getAcqMerInfoDetails, addAcqMerInfo, getAcqMerMcc)
 * are served by AcqMerEntries.
 */
public class MerAddService implements GrpcService, MerAddServiceGrpc.MerAddService {

    private Store store;

    /** Card type and service time codes (0, 1, 2) as the onboarding's rate step shows them. */
    private static final String[] CARD_TYPES = {"不限", "信用卡", "储蓄卡"}, SERVICE_TIMES = {"不限", "工作日", "节假日"};

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return MerAddServiceGrpc.bindService(this);
    }

    static CommonProto.ResultStatus status(boolean enabled, String name) {
        CommonProto.ResultStatus s = new CommonProto.ResultStatus();
        s.enabled = enabled;
        s.name = name;
        return s;
    }

    private static String word(String[] words, String code) {
        return words[Integer.parseInt(code)];
    }

    private JsonArray table(String name) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.rows(name)) rows.add(row);
        return rows;
    }

    /** The terminal with this SN of the agent's team, or null. */
    private JsonObject teamTerminal(String agentNo, String sn) {
        JsonObject t = store.find("terminals", "sn", sn);
        if (t == null) return null;
        for (JsonObject a : store.team(agentNo)) {
            if (Store.str(a, "agentNo").equals(Store.str(t, "agentNo"))) return t;
        }
        return null;
    }

    @Override
    public void getMerProductList(MerchantProto.GetMerProductListRequest request,
                                  StreamObserver<MerchantProto.GetMerProductListResponse> responseObserver) {
        MerchantProto.GetMerProductListResponse response = new MerchantProto.GetMerProductListResponse();
        synchronized (store) {
            JsonObject terminal = teamTerminal(request.agentNo, request.sn);
            if (terminal == null) {
                response.status = status(false, "机具不存在或不属于本团队");
            } else if (!Store.str(terminal, "merchantNo").isEmpty()) {
                response.status = status(false, "该机具已绑定商户");
            } else {
                List<MerchantProto.ProductItem> items = new ArrayList<>();
                for (JsonObject bp : store.rows("businessProducts")) {
                    MerchantProto.ProductItem item = new MerchantProto.ProductItem();
                    item.proId = Store.str(bp, "bpId");
                    item.proName = Store.str(bp, "bpName");
                    item.proDetail = Store.str(bp, "bpName");
                    items.add(item);
                }
                response.products = items.toArray(new MerchantProto.ProductItem[0]);
                response.status = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    private boolean phoneTaken(String phone) {
        return store.find("merchants", "mobilephone", phone) != null;
    }

    @Override
    public void checkRegistRules(MerchantProto.CheckRegistRulesRequest request,
                                 StreamObserver<MerchantProto.MerchantResponse> responseObserver) {
        MerchantProto.MerchantResponse response = new MerchantProto.MerchantResponse();
        synchronized (store) {
            response.status = phoneTaken(request.phone) ? status(false, "该手机号已进件") : status(true, "成功");
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getServiceInfoByParams(MerchantProto.GetServiceInfoByParamsRequest request,
                                       StreamObserver<MerchantProto.MerchantResponse> responseObserver) {
        MerchantProto.MerchantResponse response = new MerchantProto.MerchantResponse();
        synchronized (store) {
            if (phoneTaken(request.phone)) {
                response.status = status(false, "该手机号已进件");
            } else if (store.find("businessProducts", "bpId", request.proId) == null) {
                response.status = status(false, "业务产品不存在");
            } else {
                List<MerchantProto.FileItem> files = new ArrayList<>();
                for (JsonObject f : store.rows("onboardFiles")) {
                    if (!Store.str(f, "bpId").equals(request.proId)) continue;
                    MerchantProto.FileItem item = new MerchantProto.FileItem();
                    item.itemId = Store.str(f, "itemId");
                    item.tipName = Store.str(f, "tipName");
                    item.photo = Store.str(f, "photo");
                    item.remark = Store.str(f, "remark");
                    files.add(item);
                }
                List<MerchantProto.RateItem> rates = new ArrayList<>();
                for (JsonObject r : store.rows("onboardRates")) {
                    MerchantProto.RateItem item = new MerchantProto.RateItem();
                    item.id = Store.str(r, "id");
                    item.serviceId = Store.str(r, "serviceId");
                    item.serviceName = Store.str(r, "serviceName");
                    item.cardType = Store.str(r, "cardType");
                    item.serviceTime = Store.str(r, "serviceTime");
                    item.rateType = Store.str(r, "rateType");
                    item.fixedRate = Store.str(r, "fixedRate");
                    item.rate = Store.str(r, "rate");
                    item.capping = Store.str(r, "capping");
                    item.safeLine = Store.str(r, "safeLine");
                    item.singleNumAmount = Store.str(r, "singleNumAmount");
                    rates.add(item);
                }
                List<MerchantProto.LimitItem> limits = new ArrayList<>();
                for (JsonObject l : store.rows("onboardLimits")) {
                    MerchantProto.LimitItem item = new MerchantProto.LimitItem();
                    item.id = Store.str(l, "id");
                    item.serviceId = Store.str(l, "serviceId");
                    item.serviceName = Store.str(l, "serviceName");
                    item.cardType = Store.str(l, "cardType");
                    item.serviceTime = Store.str(l, "serviceTime");
                    item.minAmount = Store.str(l, "minAmount");
                    item.dayAmount = Store.str(l, "dayAmount");
                    item.countAmount = Store.str(l, "countAmount");
                    item.dayCardAmount = Store.str(l, "dayCardAmount");
                    item.dayCardCount = Store.str(l, "dayCardCount");
                    item.fixedQuota = Store.str(l, "fixedQuota");
                    limits.add(item);
                }
                List<MerchantProto.MerTypeItem> types = new ArrayList<>();
                for (JsonObject t : store.rows("mccTypes")) {
                    MerchantProto.MerTypeItem type = new MerchantProto.MerTypeItem();
                    type.typeNo = Store.str(t, "typeNo");
                    type.name = Store.str(t, "name");
                    List<MerchantProto.MccItem> mccs = new ArrayList<>();
                    for (JsonElement e : t.getAsJsonArray("mccs")) {
                        MerchantProto.MccItem mcc = new MerchantProto.MccItem();
                        mcc.mcc = Store.str(e.getAsJsonObject(), "mcc");
                        mcc.name = Store.str(e.getAsJsonObject(), "name");
                        mccs.add(mcc);
                    }
                    type.mccs = mccs.toArray(new MerchantProto.MccItem[0]);
                    types.add(type);
                }
                List<MerchantProto.ServiceInfo> services = new ArrayList<>();
                for (JsonObject s : store.rows("onboardServices")) {
                    MerchantProto.ServiceInfo info = new MerchantProto.ServiceInfo();
                    info.serviceId = Store.str(s, "serviceId");
                    info.business = Store.str(s, "business");
                    info.bankCard = Store.str(s, "bankCard");
                    info.serviceStatus = Store.str(s, "serviceStatus");
                    services.add(info);
                }
                response.files = files.toArray(new MerchantProto.FileItem[0]);
                response.rates = rates.toArray(new MerchantProto.RateItem[0]);
                response.limits = limits.toArray(new MerchantProto.LimitItem[0]);
                response.merTypes = types.toArray(new MerchantProto.MerTypeItem[0]);
                response.serInfos = services.toArray(new MerchantProto.ServiceInfo[0]);
                response.status = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    /** The age on today of the holder of an 18-digit ID card number, or -1. */
    static int age(String idCardNo) {
        if (idCardNo == null || !idCardNo.matches("\\d{17}[\\dXx]")) return -1;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            Calendar birth = Calendar.getInstance();
            birth.setTime(format.parse(idCardNo.substring(6, 14)));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
            return age;
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    @Override
    public void regAgeScope(MerchantProto.RegAgeScopeRequest request,
                            StreamObserver<MerchantProto.RegAgeScopeResponse> responseObserver) {
        MerchantProto.RegAgeScopeResponse response = new MerchantProto.RegAgeScopeResponse();
        int age = age(request.idCardNo);
        if (age < 0) {
            response.resultStatus = status(false, "身份证号码不正确");
        } else if (age < 18 || age > 70) {
            response.resultStatus = status(false, "法人年龄须在18至70周岁之间");
        } else {
            response.resultStatus = status(true, "成功");
        }
        GrpcService.reply(responseObserver, response);
    }

    /** The bank whose card-number prefix (cardBins) starts the account number, or null. */
    private JsonObject bankOf(String accountNo) {
        if (accountNo == null) return null;
        for (JsonObject bin : store.rows("cardBins")) {
            if (accountNo.startsWith(Store.str(bin, "bin"))) return bin;
        }
        return null;
    }

    @Override
    public void checkSettleAccountNo(MerchantProto.CheckSettleAccountNoRequest request,
                                     StreamObserver<MerchantProto.CheckSettleAccountNoResponse> responseObserver) {
        MerchantProto.CheckSettleAccountNoResponse response = new MerchantProto.CheckSettleAccountNoResponse();
        synchronized (store) {
            // the old add-agent wizard (AgentAddStep2) sends the card number as cardNo
            JsonObject bank = bankOf(request.accountNo.isEmpty() ? request.cardNo : request.accountNo);
            if (bank == null) {
                response.status = status(false, "不支持该银行卡");
            } else {
                response.bankName = Store.str(bank, "bankName");
                response.status = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getBankAndCnap(MerchantProto.GetBankAndCnapRequest request,
                               StreamObserver<MerchantProto.GetBankAndCnapResponse> responseObserver) {
        MerchantProto.GetBankAndCnapResponse response = new MerchantProto.GetBankAndCnapResponse();
        synchronized (store) {
            JsonObject bank = bankOf(request.accountNo.isEmpty() ? request.cardNo : request.accountNo);
            if (bank == null) {
                response.status = status(false, "不支持该银行卡");
            } else {
                List<MerchantProto.BankItem> items = new ArrayList<>();
                for (JsonObject b : store.where("bankBranches", b -> Store.str(b, "bankCode").equals(Store.str(bank, "bankCode"))
                        && (request.city.isEmpty() || request.city.contains(Store.str(b, "city").replace("市", ""))))) {
                    MerchantProto.BankItem item = new MerchantProto.BankItem();
                    // a branch's own code: its CNAPS number (the old wizard reads it as that)
                    item.bankCode = Store.str(b, "cnapsNo");
                    item.bankName = Store.str(b, "branchName");
                    item.cnapsNo = Store.str(b, "cnapsNo");
                    items.add(item);
                }
                response.banks = items.toArray(new MerchantProto.BankItem[0]);
                response.status = items.isEmpty() ? status(false, "该地区无此银行支行") : status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void baseInfoCheck(MerchantProto.BaseInfoCheckRequest request,
                              StreamObserver<MerchantProto.BaseInfoCheckResponse> responseObserver) {
        MerchantProto.BaseInfoCheckResponse response = new MerchantProto.BaseInfoCheckResponse();
        synchronized (store) {
            if (bankOf(request.accountNo) == null) {
                response.result = status(false, "不支持该银行卡");
            } else if (request.accountName.isEmpty() || age(request.idCardNo) < 0) {
                response.result = status(false, "开户名或身份证号不正确");
            } else if (!request.bankMobilePhone.matches("1\\d{10}")) {
                response.result = status(false, "银行预留手机号不正确");
            } else {
                response.result = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void addMerchant(MerchantProto.AddMerchantRequest request,
                            StreamObserver<MerchantProto.MerchantResponse> responseObserver) {
        MerchantProto.MerchantResponse response = new MerchantProto.MerchantResponse();
        MerchantProto.MerInfo info = request.merInfo;
        synchronized (store) {
            JsonObject terminal = teamTerminal(request.agentNo, request.sn);
            String proId = request.agentInfo == null ? "" : request.agentInfo.proId;
            if (info == null || info.merchantName.isEmpty() || info.legalPerson.isEmpty()) {
                response.status = status(false, "商户信息不完整");
            } else if (terminal == null || !Store.str(terminal, "merchantNo").isEmpty()) {
                response.status = status(false, "机具不可用");
            } else if (phoneTaken(info.merPhone)) {
                response.status = status(false, "该手机号已进件");
            } else if (store.find("businessProducts", "bpId", proId) == null) {
                response.status = status(false, "业务产品不存在");
            } else {
                String merchantNo = String.format("M1%08d", store.rows("merchants").size() + 1);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JsonObject merchant = new JsonObject();
                merchant.addProperty("merchantNo", merchantNo);
                merchant.addProperty("merchantName", info.merchantName);
                merchant.addProperty("agentNo", request.agentNo);
                merchant.addProperty("mobilephone", info.merPhone);
                merchant.addProperty("status", "0");
                merchant.addProperty("hlfActive", "0");
                merchant.addProperty("riskStatus", "0");
                merchant.addProperty("mbpStatus", "1");
                merchant.addProperty("bpId", proId);
                merchant.addProperty("createTime", now);
                store.insert("merchants", merchant);
                terminal.addProperty("merchantNo", merchantNo);
                terminal.addProperty("status", "1");
                terminal.addProperty("bindTime", now);

                JsonObject application = new JsonObject();
                application.addProperty("merchantNo", merchantNo);
                application.addProperty("bpId", proId);
                application.addProperty("sn", request.sn);
                application.addProperty("legalPerson", info.legalPerson);
                application.addProperty("idCardNo", info.idCardNo);
                application.addProperty("mcc", info.mcc);
                application.addProperty("address", info.address);
                application.addProperty("merchantType", info.merchantType);
                JsonArray items = new JsonArray();
                for (MerchantProto.PaperItem p : request.requireItems) {
                    if (p == null) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("itemId", p.itemId);
                    item.addProperty("content", p.content);
                    items.add(item);
                }
                application.add("items", items);
                JsonArray files = new JsonArray();
                for (MerchantProto.MerFile f : request.merFiles) {
                    if (f != null) files.add(f.fileName);
                }
                application.add("files", files);
                JsonArray quotas = new JsonArray();
                for (MerchantProto.QueryLimitInfo q : request.merQuotas) {
                    if (q == null) continue;
                    JsonObject quota = new JsonObject();
                    quota.addProperty("id", q.id);
                    quota.addProperty("minAmount", q.minAmount);
                    quota.addProperty("dayAmount", q.dayAmount);
                    quota.addProperty("countAmount", q.countAmount);
                    quota.addProperty("dayCardAmount", q.dayCardAmount);
                    quota.addProperty("dayCardCount", q.dayCardCount);
                    quotas.add(quota);
                }
                application.add("quotas", quotas);
                JsonArray rates = new JsonArray();
                for (MerchantProto.RateInfo2 r : request.merServiceRates) {
                    if (r == null) continue;
                    JsonObject rate = new JsonObject();
                    rate.addProperty("id", r.id);
                    rate.addProperty("rate", r.rate);
                    rates.add(rate);
                }
                application.add("rates", rates);
                store.insert("merchantApplications", application);
                response.status = status(true, "进件提交成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void queryMerItemDetails(MerchantProto.DataQueryRequest request,
                                    StreamObserver<MerchantProto.DataQueryResponse> responseObserver) {
        MerchantProto.DataQueryResponse response = new MerchantProto.DataQueryResponse();
        synchronized (store) {
            JsonObject application = store.find("merchantApplications", "merchantNo", request.merNo);
            if (application == null) {
                response.resultStatus = status(false, "未找到进件资料");
            } else {
                List<MerchantProto.PaperItem> items = new ArrayList<>();
                for (JsonElement e : application.getAsJsonArray("items")) {
                    MerchantProto.PaperItem item = new MerchantProto.PaperItem();
                    item.id = Store.str(e.getAsJsonObject(), "itemId");
                    item.content = Store.str(e.getAsJsonObject(), "content");
                    items.add(item);
                }
                List<MerchantProto.PaperItem> photos = new ArrayList<>();
                int n = 0;
                for (JsonElement e : application.getAsJsonArray("files")) {
                    MerchantProto.PaperItem photo = new MerchantProto.PaperItem();
                    photo.id = String.valueOf(++n);
                    photo.itemName = e.getAsString();
                    photo.image = e.getAsString();
                    photos.add(photo);
                }
                List<MerchantProto.QueryLimitInfo> quotas = new ArrayList<>();
                for (JsonElement e : application.getAsJsonArray("quotas")) {
                    JsonObject quota = e.getAsJsonObject(), limit = store.find("onboardLimits", "id", Store.str(quota, "id"));
                    MerchantProto.QueryLimitInfo q = new MerchantProto.QueryLimitInfo();
                    q.id = Store.str(quota, "id");
                    q.serviceName = Store.str(limit, "serviceName");
                    q.cardType = word(CARD_TYPES, Store.str(limit, "cardType"));
                    q.serviceTime = word(SERVICE_TIMES, Store.str(limit, "serviceTime"));
                    q.singleMin = Store.str(quota, "minAmount");
                    q.singleMax = Store.str(quota, "countAmount");
                    q.singleDayMax = Store.str(quota, "dayAmount");
                    q.dayCardMax = Store.str(quota, "dayCardAmount");
                    q.dayCardMaxCount = Store.str(quota, "dayCardCount");
                    quotas.add(q);
                }
                List<MerchantProto.RateInfo2> rates = new ArrayList<>();
                for (JsonElement e : application.getAsJsonArray("rates")) {
                    JsonObject row = store.find("onboardRates", "id", Store.str(e.getAsJsonObject(), "id"));
                    MerchantProto.RateInfo2 r = new MerchantProto.RateInfo2();
                    r.id = Store.str(e.getAsJsonObject(), "id");
                    r.serviceName = Store.str(row, "serviceName");
                    r.cardType = word(CARD_TYPES, Store.str(row, "cardType"));
                    r.serviceTime = word(SERVICE_TIMES, Store.str(row, "serviceTime"));
                    r.rate = Store.str(e.getAsJsonObject(), "rate");
                    rates.add(r);
                }
                JsonObject merchant = store.find("merchants", "merchantNo", request.merNo);
                MerchantProto.MerchantInfo2 info = new MerchantProto.MerchantInfo2();
                info.merchantName = Store.str(merchant, "merchantName");
                info.legalPerson = Store.str(application, "legalPerson");
                info.merchantType = Store.str(application, "merchantType");
                info.industry = Store.str(application, "mcc");
                response.merchantInfo = info;
                response.photos = items.toArray(new MerchantProto.PaperItem[0]);
                response.photoRates = photos.toArray(new MerchantProto.PaperItem[0]);
                response.quotas = quotas.toArray(new MerchantProto.QueryLimitInfo[0]);
                response.rates = rates.toArray(new MerchantProto.RateInfo2[0]);
                response.resultStatus = status(true, "成功");
            }
        }
        GrpcService.reply(responseObserver, response);
    }

    @Override
    public void getAcqMerRecSwitch(MerchantProto.GetAcqMerRecSwitchRequest request, StreamObserver<CommonProto.ResultStatus> responseObserver) {
        CommonProto.ResultStatus status = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject agent = store.agent(request.agentNo);
            status.enabled = agent != null && agent.has("funCodes")
                    && agent.getAsJsonArray("funCodes").contains(new com.google.gson.JsonPrimitive(request.functionNumber));
            status.name = agent == null ? "代理商不存在" : status.enabled ? "已开通" : "未开通";
        }
        GrpcService.reply(responseObserver, status);
    }

    @Override
    public void getAcqMerInfoList(MerchantProto.GetAcqMerInfoListRequest request, StreamObserver<MerchantProto.GetAcqMerInfoListResponse> responseObserver) {
        GrpcService.reply(responseObserver, AcqMerEntries.list(store, request));
    }

    @Override
    public void getAcqMerInfoDetails(MerchantProto.GetAcqMerInfoDetailsRequest request, StreamObserver<MerchantProto.GetAcqMerInfoDetailsResponse> responseObserver) {
        GrpcService.reply(responseObserver, AcqMerEntries.details(store, request.acqIntoNo));
    }

    @Override
    public void addAcqMerInfo(MerchantProto.AddAcqMerInfoRequest request, StreamObserver<CommonProto.ResultStatus> responseObserver) {
        GrpcService.reply(responseObserver, AcqMerEntries.add(store, request));
    }

    @Override
    public void getAcqMerMcc(MerchantProto.GetAcqMerMccRequest request, StreamObserver<MerchantProto.GetAcqMerMccResponse> responseObserver) {
        GrpcService.reply(responseObserver, AcqMerEntries.mcc(store));
    }
}
