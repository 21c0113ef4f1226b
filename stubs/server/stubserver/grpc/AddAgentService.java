package stubserver.grpc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.rpc.AddAgentServiceGrpc;
import app.rpc.CommonProto;
import app.rpc.Messages;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import stubserver.Store;
import stubserver.StubServer;

/**
 * agent.AddAgentService. entraceSwitch (remote/RightShareRequest): whether the agent named by
 * Title.value has the right-share entrance (agents.rightShare). selectPoster (remote/PosterQuery):
 * the team's posters.
 * The old add-agent wizard (activity/AgentAddStep1..4, HappyReturnSettingAct, NewHappyJoyActivity),
 * on the tables of the new one (agents, bankCards, agentProducts, agentActivities):
 * selectHappyBack (remote/AgentListRequest, Label.text the agent) and selectNewHappyBack
 * (remote/AgentFlagQuery, Nickname.value the agent): the agent's happyBack / newHappyGive
 * activities, the ones a new sub-agent can be given; enabled / complete only when there are some.
 * baseInfoCheck (AgentAddStep2, a private account: Contact name the holder, email the card
 * number, phone the ID number, address the new agent's phone): the phone not an agent's yet, the
 * card number 12 to 19 digits and bound nowhere, the ID number a valid one.
 * addAgentInfo (remote/AccountInfoSubmitter, Document): the same checks of the agent and card, then
 * each profile (street the service id, country the settlement price, city the share) against the
 * parent's (title) row: the price not below it, the share within 0 and it; each activity's cash
 * back (a new-happy one at its activation percent, suffix) not above the parent's. When all
 * hold, the agent (numbered after the highest), its default card, its products and activities
 * are stored; attributes.name says which number it got.
 */
public class AddAgentService implements GrpcService, AddAgentServiceGrpc.AddAgentAsyncService {

    private Store store;

    @Override
    public ServerServiceDefinition bind(Store store) {
        this.store = store;
        return AddAgentServiceGrpc.bindService(this);
    }

    @Override
    public void entraceSwitch(Messages.Title request, StreamObserver<Messages.Flag> responseObserver) {
        Messages.Flag flag = new Messages.Flag();
        synchronized (store) {
            JsonObject agent = store.agent(request.value);
            if (agent == null) {
                responseObserver.onError(Status.NOT_FOUND.withDescription("代理商不存在").asRuntimeException());
                return;
            }
            flag.active = Store.bool(agent, "rightShare");
        }
        GrpcService.reply(responseObserver, flag);
    }

    @Override
    public void addAgentInfo(Messages.Document request, StreamObserver<Messages.Wrapper> responseObserver) {
        Messages.Wrapper wrapper = new Messages.Wrapper();
        wrapper.attributes = new CommonProto.ResultStatus();
        synchronized (store) {
            JsonObject parent = store.agent(request.title);
            String error = parent == null ? "代理商不存在" : baseError(request.subtitle, request.author, request.copyright, request.edition);
            if (error == null && request.version.trim().isEmpty()) error = "请选择开户银行";
            if (error == null && request.aliases.length == 0) error = "请勾选业务产品";
            if (error == null) error = profileError(request.title, request.aliases, request.profiles);
            if (error == null) error = activityError(request.title, request.sections, request.details);
            wrapper.attributes.enabled = error == null;
            wrapper.attributes.name = error == null ? "新增代理商成功，代理商编号" + add(parent, request) : error;
        }
        GrpcService.reply(responseObserver, wrapper);
    }

    /** The rules of the base information and the settlement card; null when they hold. */
    private String baseError(String name, String phone, String accountName, String accountNo) {
        if (name.trim().isEmpty()) return "请输入代理商名称";
        return cardError(phone, accountName, accountNo);
    }

    private String cardError(String phone, String accountName, String accountNo) {
        if (!phone.matches("1\\d{10}")) return "请输入正确的手机号码";
        if (store.find("agents", "mobilephone", phone) != null) return "该手机号码已注册代理商";
        if (accountName.trim().isEmpty()) return "请输入开户名";
        if (!accountNo.replace(" ", "").matches("\\d{12,19}")) return "请输入正确的结算卡号";
        return null;
    }

    /** Each profile (street: the service id, country: the price, city: the share) against the parent's. */
    private String profileError(String parentNo, String[] bpIds, Messages.Profile[] profiles) {
        for (Messages.Profile p : profiles) {
            JsonObject share = parentShare(parentNo, java.util.Arrays.asList(bpIds), p.street);
            BigDecimal cost = amount(p.country);
            BigDecimal value = amount(p.city);
            if (share == null) return p.postalCode + "：上级未开通该产品";
            if (cost == null || cost.compareTo(amount(Store.str(share, "cost"))) < 0) {
                return p.postalCode + "：结算价不能低于" + Store.str(share, "cost");
            }
            if (value == null || value.signum() < 0 || value.compareTo(amount(Store.str(share, "share"))) > 0) {
                return p.postalCode + "：分润比例需在0到" + Store.str(share, "share") + "之间";
            }
        }
        return null;
    }

    /** The cash back of each activity (section label, details prefix) may not be above the parent's. */
    private String activityError(String parentNo, Messages.Section[] sections, Messages.Details[] details) {
        for (Messages.Section s : sections) {
            String e = cashBackError(activity(parentNo, "happyBack", s.heading), s.body, s.label);
            if (e != null) return e;
        }
        for (Messages.Details d : details) {
            // the first-register cash back paid at the activation percent (suffix), as the screen reckons it
            BigDecimal percent = amount(d.suffix);
            BigDecimal paid = amount(d.prefix);
            String cashBack = percent == null || paid == null ? d.prefix
                    : paid.multiply(percent).divide(new BigDecimal(100), 2, java.math.RoundingMode.HALF_UP).toPlainString();
            String e = cashBackError(activity(parentNo, "newHappyGive", d.fullName), d.firstName, cashBack);
            if (e != null) return e;
        }
        return null;
    }

    private static String cashBackError(JsonObject parent, String name, String cashBack) {
        if (parent == null) return name + "：上级未开通该活动";
        BigDecimal value = amount(cashBack);
        BigDecimal limit = amount(Store.str(parent, "cashBackAmount"));
        if (value != null && limit != null && (value.signum() < 0 || value.compareTo(limit) > 0)) {
            return name + "：返现金额不能高于" + Store.str(parent, "cashBackAmount");
        }
        return null;
    }

    /** Stores the agent, its settlement card, products and activities; its new number. */
    private String add(JsonObject parent, Messages.Document request) {
        JsonObject agent = store.newSubAgent(parent, request.subtitle, request.author);
        String agentNo = Store.str(agent, "agentNo");
        String parentNo = Store.str(parent, "agentNo");
        agent.addProperty("peopleName", request.summary);
        agent.addProperty("email", request.description);
        agent.addProperty("province", request.publisher);
        agent.addProperty("city", request.language);
        agent.addProperty("area", request.category);
        agent.addProperty("address", request.tagList);
        agent.addProperty("saleName", request.citation);
        store.insert("agents", agent);
        JsonObject card = new JsonObject();
        card.addProperty("id", "C" + agentNo);
        card.addProperty("agentNo", agentNo);
        card.addProperty("accountType", "对公".equals(request.keywords) ? "1" : "2");
        card.addProperty("accountName", request.copyright);
        card.addProperty("accountNo", request.edition);
        card.addProperty("bankName", request.version);
        card.addProperty("cnapsNo", request.revision);
        card.addProperty("branchName", request.reference);
        card.addProperty("province", request.status);
        card.addProperty("city", request.origin);
        card.addProperty("idCardNo", request.footnote);
        card.addProperty("status", "1");
        card.addProperty("selected", true);
        store.insert("bankCards", card);
        for (String bpId : request.aliases) {
            JsonObject product = null;
            for (JsonObject p : store.where("agentProducts", p -> parentNo.equals(Store.str(p, "agentNo")) && bpId.equals(Store.str(p, "bpId")))) {
                product = p.deepCopy();
            }
            if (product == null) continue;
            product.addProperty("agentNo", agentNo);
            for (JsonElement e : product.getAsJsonArray("agentShare")) {
                for (Messages.Profile p : request.profiles) {
                    if (!p.street.equals(Store.str(e.getAsJsonObject(), "id"))) continue;
                    e.getAsJsonObject().addProperty("cost", p.country);
                    e.getAsJsonObject().addProperty("share", p.city);
                }
            }
            store.insert("agentProducts", product);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Messages.Section s : request.sections) {
            JsonObject mine = activity(parentNo, "happyBack", s.heading).deepCopy();
            mine.addProperty("agentNo", agentNo);
            mine.addProperty("createTime", now);
            put(mine, "cashBackAmount", s.label);
            put(mine, "taxRate", s.link);
            put(mine, "repeatRegisterAmount", s.style);
            put(mine, "repeatRegisterRatio", s.footer);
            store.insert("agentActivities", mine);
        }
        for (Messages.Details d : request.details) {
            JsonObject mine = activity(parentNo, "newHappyGive", d.fullName).deepCopy();
            mine.addProperty("agentNo", agentNo);
            mine.addProperty("createTime", now);
            String[][] values = {{"cashBackAmount", d.prefix}, {"taxRate", d.suffix}, {"repeatRegisterAmount", d.nickname},
                    {"repeatRegisterRatio", d.birthPlace}, {"oneRewardAmount", d.birthDate}, {"twoRewardAmount", d.gender},
                    {"threeRewardAmount", d.nationality}, {"fourRewardAmount", d.occupation}, {"oneRepeatRewardAmount", d.employer},
                    {"twoRepeatRewardAmount", d.department}, {"threeRepeatRewardAmount", d.jobTitle}, {"fourRepeatRewardAmount", d.hobby},
                    {"deductionAmount", d.website}, {"repeatDeductionAmount", d.secondaryPhone}, {"rewardRate", d.fax}};
            for (String[] v : values) put(mine, v[0], v[1]);
            store.insert("agentActivities", mine);
        }
        return agentNo;
    }

    private static void put(JsonObject row, String field, String value) {
        if (value != null && !value.isEmpty()) row.addProperty(field, value);
    }

    private JsonObject parentShare(String parentNo, List<String> bpIds, String serviceId) {
        for (JsonObject p : store.where("agentProducts", p -> parentNo.equals(Store.str(p, "agentNo")) && bpIds.contains(Store.str(p, "bpId")))) {
            for (JsonElement e : p.getAsJsonArray("agentShare")) {
                if (Store.str(e.getAsJsonObject(), "id").equals(serviceId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent's activities of a kind (agentActivities: happyBack or newHappyGive). */
    private List<JsonObject> activities(String agentNo, String kind) {
        return store.where("agentActivities", a -> Store.str(a, "agentNo").equals(agentNo) && Store.str(a, "kind").equals(kind));
    }

    private JsonObject activity(String agentNo, String kind, String typeNo) {
        for (JsonObject a : activities(agentNo, kind)) {
            if (Store.str(a, "activityTypeNo").equals(typeNo)) return a;
        }
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void selectPoster(Messages.Tag request, StreamObserver<Messages.LinkList> responseObserver) {
        // The posters (seed-entry.json) of the team named by Tag.value, in their order.
        Messages.LinkList list = new Messages.LinkList();
        java.util.List<Messages.Link> links = new java.util.ArrayList<>();
        synchronized (store) {
            for (JsonObject p : store.where("posters", row -> Store.str(row, "teamId").equals(request.value))) {
                Messages.Link link = new Messages.Link();
                link.url = Store.str(p, "url");
                link.linkText = StubServer.url(Store.str(p, "imageUrl"));
                links.add(link);
            }
        }
        list.links = links.toArray(new Messages.Link[0]);
        GrpcService.reply(responseObserver, list);
    }

    @Override
    public void selectHappyBack(Messages.Label request, StreamObserver<Messages.Group> responseObserver) {
        Messages.Group group = new Messages.Group();
        List<Messages.Section> sections = new ArrayList<>();
        synchronized (store) {
            for (JsonObject a : activities(request.text, "happyBack")) {
                Messages.Section s = new Messages.Section();
                s.heading = Store.str(a, "activityTypeNo");
                s.body = Store.str(a, "activityTypeName");
                s.note = Store.str(a, "activityTypeNo");
                s.caption = Store.str(a, "transAmount");
                sections.add(s);
            }
        }
        group.enabled = !sections.isEmpty();
        group.sections = sections.toArray(new Messages.Section[0]);
        GrpcService.reply(responseObserver, group);
    }

    @Override
    public void baseInfoCheck(Messages.Contact request, StreamObserver<Messages.Envelope> responseObserver) {
        Messages.Envelope envelope = new Messages.Envelope();
        envelope.header = new CommonProto.ResultStatus();
        synchronized (store) {
            String error = cardError(request.address, request.name, request.email);
            if (error == null && MerAddService.age(request.phone) < 0) error = "开户名或身份证号不正确";
            if (error == null && store.find("bankCards", "accountNo", request.email) != null) error = "该银行卡已绑定";
            envelope.header.enabled = error == null;
            envelope.header.name = error == null ? "校验通过" : error;
        }
        GrpcService.reply(responseObserver, envelope);
    }

    @Override
    public void selectNewHappyBack(Messages.Nickname request, StreamObserver<Messages.Batch> responseObserver) {
        Messages.Batch batch = new Messages.Batch();
        List<Messages.Details> items = new ArrayList<>();
        synchronized (store) {
            for (JsonObject a : activities(request.value, "newHappyGive")) {
                Messages.Details d = new Messages.Details();
                d.fullName = Store.str(a, "activityTypeNo");
                d.firstName = Store.str(a, "activityTypeName");
                d.middleName = Store.str(a, "activityTypeNo");
                d.lastName = Store.str(a, "transAmount");
                d.prefix = Store.str(a, "cashBackAmount");
                d.suffix = Store.str(a, "taxRate");
                d.nickname = Store.str(a, "repeatRegisterAmount");
                d.birthPlace = Store.str(a, "repeatRegisterRatio");
                d.birthDate = Store.str(a, "oneRewardAmount");
                d.gender = Store.str(a, "twoRewardAmount");
                d.nationality = Store.str(a, "threeRewardAmount");
                d.occupation = Store.str(a, "fourRewardAmount");
                d.employer = Store.str(a, "oneRepeatRewardAmount");
                d.department = Store.str(a, "twoRepeatRewardAmount");
                d.jobTitle = Store.str(a, "threeRepeatRewardAmount");
                d.hobby = Store.str(a, "fourRepeatRewardAmount");
                d.website = Store.str(a, "deductionAmount");
                d.secondaryPhone = Store.str(a, "repeatDeductionAmount");
                d.fax = Store.str(a, "rewardRate");
                items.add(d);
            }
        }
        batch.complete = !items.isEmpty();
        batch.items = items.toArray(new Messages.Details[0]);
        GrpcService.reply(responseObserver, batch);
    }
}
