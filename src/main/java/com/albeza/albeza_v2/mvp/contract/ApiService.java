/*
 * Declares a set of single-method contracts, nested in ApiService, through which a caller hands
 * request arguments to an implementation and gets the outcome back later. The arguments are
 * strings, maps, paging ints, a File, a JsonObject or an AddAgentInfo. Every method returns void,
 * so a result or failure reaches the caller only through the SimpleCallback or ValueCallback
 * passed last. Interfaces nested in an interface are implicitly public and static, so implementers
 * can use ApiService.PostByMap and the rest without implementing ApiService itself. Each generic T
 * fixes what the callback carries; no contract depends on another or needs a call order.
 */
package com.albeza.albeza_v2.mvp.contract;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.common.SelectConstants.SelectType;
import com.albeza.albeza_v2.remote.MarkConstants.DayMark;
import com.albeza.albeza_v2.remote.OrderQueryConstants.OrderQueryScope;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * ApiService extends BaseCallbacks and declares no methods of its own. SimpleCallback and
 * ValueCallback are used unqualified and not imported, so they resolve either from this package or
 * as member types inherited from BaseCallbacks. A class cannot implement the same contract twice
 * with different T, because both would erase to one interface.
 */
public interface ApiService extends BaseCallbacks {

    interface PostByMap<T> {
        void post(@NonNull Map<String, Object> params, final SimpleCallback<T> callback);
    }

    interface PutByMap<T> {
        void put(@NonNull Map<String, Object> params, final SimpleCallback<T> callback);
    }

    interface FetchByMap<T> {
        void fetch(@NonNull Map<String, Object> params, final SimpleCallback<T> callback);
    }

    interface DeleteByMap<T> {
        void delete(@NonNull Map<String, Object> params, @NonNull final SimpleCallback<T> callback);
    }

    interface InitAll<T> {
        /**
         * No request arguments at all; the callback is the only thing the caller passes in.
         */
        void init(final SimpleCallback<T> callback);
    }

    interface SubmitPair<T> {
        /**
         * Neither string nor callback is annotated, so the signature promises nothing about null.
         * A class implementing both SubmitPair and SubmitJson gets two submit overloads, told
         * apart by a second parameter of String or JsonObject.
         */
        void submit(String text, String text2, final SimpleCallback<T> callback);
    }

    interface SyncAll<T> {
        void sync(final SimpleCallback<T> callback);
    }

    interface SearchText<T> {
        void search(@NotNull String text, final SimpleCallback<T> callback);
    }

    interface SelectText<T> {
        void select(@NotNull String text, final SimpleCallback<T> callback);
    }

    interface ClearAll<T> {
        void clear(@NonNull final SimpleCallback<T> callback);
    }

    interface PageRequest<T> {
        /**
         * One of two contracts that answer through ValueCallback instead of SimpleCallback;
         * ExecuteMap is the other. Page, pageSize and data are primitive ints, so they can never
         * be null, and nothing in the signature rejects zero or negative values.
         */
        void requestPage(int page, int pageSize, int data, @NonNull final ValueCallback<T> callback);
    }

    interface StopAll<T> {
        void stop(final SimpleCallback<T> callback);
    }

    interface ResetPair<T> {
        void reset(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface UpdatePair<T> {
        void update(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface ConfirmPair<T> {
        void confirm(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface ConnectAll<T> {
        void connect(final SimpleCallback<T> callback);
    }

    interface RequestByType<T> {
        void request(@SelectType String type, final SimpleCallback<T> callback);
    }

    interface RegisterPair<T> {
        void register(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface ComparePair<T> {
        void compare(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface CloseAll<T> {
        void close(final SimpleCallback<T> callback);
    }

    interface FilterByMap<T> {
        /**
         * Pairs paging ints with an Object-valued map, whereas PageFilter, QueryPage and GroupInts
         * take a Map of String to String, so a caller with non-string filter values needs this
         * contract.
         */
        void filter(@NotNull int page, @NotNull int pageSize, @NonNull Map<String, Object> params, final SimpleCallback<T> callback);
    }

    interface ReloadAll<T> {
        void reload(final SimpleCallback<T> callback);
    }

    interface RemoveText<T> {
        void remove(@NotNull String text, final SimpleCallback<T> callback);
    }

    interface UpdateMap<T> {
        void updateMap(@NonNull Map<String, Object> params, final SimpleCallback<T> callback);
    }

    interface LookupText<T> {
        void lookup(@NotNull String text, final SimpleCallback<T> callback);
    }

    interface PrintAll<T> {
        void print(final SimpleCallback<T> callback);
    }

    interface SubmitQuad<T> {
        void submitQuad(@NotNull String text, @NotNull String text2, @NotNull String text3, @NotNull String text4, final SimpleCallback<T> callback);
    }

    interface QueryByText<T> {
        void query(@NotNull String text, final SimpleCallback<T> callback);
    }

    interface SubmitOctet<T> {
        /**
         * Eight positional strings share one type, so the compiler cannot catch arguments passed
         * in the wrong order; callers and implementers must agree on position alone.
         */
        void submitOctet(@NotNull String text, @NotNull String text2, @NotNull String text3, @NotNull String text4, @NotNull String text5, @NotNull String text6, @NotNull String text7, @NotNull String text8, final SimpleCallback<T> callback);
    }

    interface UploadFile<T> {
        void upload(@NotNull String text, @NotNull String text2, @NotNull File file, final SimpleCallback<T> callback);
    }

    interface VerifyPair<T> {
        void verify(@NotNull String text, @NotNull String text2, final SimpleCallback<T> callback);
    }

    interface CheckPair<T> {
        void check(@NotNull String text, @NotNull String text2, final SimpleCallback<T> callback);
    }

    interface ApplyQuint<T> {
        void apply(@NonNull String text, @NonNull String text2, @NonNull String text3, @NotNull String text4, @NotNull String text5, final SimpleCallback<T> callback);
    }

    interface SubmitSeven<T> {
        void submitSeven(@NonNull String text, @NonNull String text2, @NonNull String text3, @NotNull String text4, @NotNull String text5, @NotNull String text6, @NotNull String text7, final SimpleCallback<T> callback);
    }

    interface ConfirmQuad<T> {
        void confirmQuad(@NonNull String text, @NonNull String text2, @NonNull String text3, @NonNull String text4, final SimpleCallback<T> callback);
    }

    interface InvalidateText<T> {
        void invalidate(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface CreateTriple<T> {
        void create(@NonNull String text, @NonNull String text2, @NonNull String text3, final SimpleCallback<T> callback);
    }

    interface ExportText<T> {
        void export(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface ShowText<T> {
        void show(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface EnableText<T> {
        void enable(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface BindText<T> {
        void bind(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface PageFilter<T> {
        /**
         * Its map is String to String, so numeric filter values must be converted to text before
         * the call.
         */
        void pageFilter(int page, int pageSize, @NonNull Map<String, String> map, final SimpleCallback<T> callback);
    }

    interface ParseText<T> {
        void parse(String text, final SimpleCallback<T> callback);
    }

    interface SaveText<T> {
        /**
         * SaveText and SavePair both declare save, so a class implementing both gets overloads
         * that differ only in the number of strings.
         */
        void save(String text, final SimpleCallback<T> callback);
    }

    interface CommitQuad<T> {
        void commit(String text, String text2, String text3, String text4, final SimpleCallback<T> callback);
    }

    interface ExecuteMap<T> {
        /**
         * Neither the map nor the callback is annotated, and the answer comes through
         * ValueCallback, like PageRequest.
         */
        void execute(Map<String, Object> params, final ValueCallback<T> callback);
    }

    interface QueryPage<T> {
        void queryPage(int page, int pageSize, @NonNull Map<String, String> map, final SimpleCallback<T> callback);
    }

    interface ActivateText<T> {
        void activate(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface StartText<T> {
        void start(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface OpenAll<T> {
        void open(final SimpleCallback<T> callback);
    }

    interface SubmitJson<T> {
        /**
         * The body arrives already built as a Gson JsonObject, next to a name, rather than as a
         * map of values.
         */
        void submit(@NonNull String name, @NonNull JsonObject jsonObject, final SimpleCallback<T> callback);
    }

    interface AddAgent<T> {
        /**
         * The only contract that takes a bean, AddAgentInfo, instead of separate strings or a map.
         */
        void addAgent(@NonNull AddAgentInfo agentInfo, final SimpleCallback<T> callback);
    }

    interface CancelAll<T> {
        void cancel(final SimpleCallback<T> callback);
    }

    interface ReplaceText<T> {
        void replace(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface ReceiveText<T> {
        void receive(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface LinkPair<T> {
        void link(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface RetrieveText<T> {
        void retrieve(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface SearchMap<T> {
        void searchMap(@NonNull Map<String, String> map, final SimpleCallback<T> callback);
    }

    interface FinishAll<T> {
        void finish(final SimpleCallback<T> callback);
    }

    interface ProcessAll<T> {
        void process(final SimpleCallback<T> callback);
    }

    interface AssignPair<T> {
        void assign(String text, String text2, final SimpleCallback<T> callback);
    }

    interface ExchangeQuint<T> {
        void exchange(String text, String text2, String text3, @NonNull String text4, @NonNull String text5, final SimpleCallback<T> callback);
    }

    interface SortInts<T> {
        void sort(int page, int pageSize, String text, final SimpleCallback<T> callback);
    }

    interface RouteFive<T> {
        void route(@NonNull int page, @NonNull int pageSize, @NonNull String text, String text2, String text3, final SimpleCallback<T> callback);
    }

    interface RefreshAll<T> {
        void refresh(final SimpleCallback<T> callback);
    }

    interface BatchPair<T> {
        void batch(String text, String text2, final SimpleCallback<T> callback);
    }

    interface DispatchText<T> {
        void dispatch(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface SubscribeText<T> {
        void subscribe(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface ListByInt<T> {
        /**
         * A single int is the whole request, so it cannot be null, but any int value, including
         * zero, passes the signature.
         */
        void list(int data, final SimpleCallback<T> callback);
    }

    interface GroupInts<T> {
        void group(int page, int pageSize, @NonNull Map<String, String> map, final SimpleCallback<T> callback);
    }

    interface CallText<T> {
        void call(String text, final SimpleCallback<T> callback);
    }

    interface TransferTriple<T> {
        void transfer(@NonNull String text, @NonNull String text2, @OrderQueryScope String scope, final SimpleCallback<T> callback);
    }

    interface TrackText<T> {
        void track(@OrderQueryScope String scope, final SimpleCallback<T> callback);
    }

    interface PayPair<T> {
        void pay(@NonNull String text, @OrderQueryScope String scope, final SimpleCallback<T> callback);
    }

    interface CalculateMap<T> {
        void calculate(@NonNull Map<String, Object> params, final SimpleCallback<T> callback);
    }

    interface InvokePair<T> {
        void invoke(@NonNull String text, @OrderQueryScope String scope, final SimpleCallback<T> callback);
    }

    interface LoadAll<T> {
        void load(final SimpleCallback<T> callback);
    }

    interface ChargeQuad<T> {
        /**
         * Two paging ints precede two unannotated strings, which may therefore be null under this
         * contract.
         */
        void charge(int page, int pageSize, String text, String text2, final SimpleCallback<T> callback);
    }

    interface DownloadText<T> {
        void download(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface ListenForPair<T> {
        void listenFor(@NonNull String text, @OrderQueryScope String scope, final SimpleCallback<T> callback);
    }

    interface ShipQuad<T> {
        void ship(int page, @NonNull String text, @OrderQueryScope String scope, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface TransmitQuad<T> {
        void transmit(@OrderQueryScope String scope, @NonNull String text, @NonNull String text2, @NonNull String text3, final SimpleCallback<T> callback);
    }

    interface AuthorizeInt<T> {
        void authorize(int page, @NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface QuoteText<T> {
        void quote(@OrderQueryScope String scope, final SimpleCallback<T> callback);
    }

    interface DisposeAll<T> {
        void dispose(final SimpleCallback<T> callback);
    }

    interface StoreText<T> {
        void store(@DayMark String mark, final SimpleCallback<T> callback);
    }

    interface RefundAll<T> {
        void refund(final SimpleCallback<T> callback);
    }

    interface MergePair<T> {
        void merge(@NonNull String text, @NonNull String text2, @NonNull final SimpleCallback<T> callback);
    }

    interface PickText<T> {
        void pick(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface SignText<T> {
        void sign(@NonNull String text, final SimpleCallback<T> callback);
    }

    interface SavePair<T> {
        void save(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface ValidatePair<T> {
        void validate(@NonNull String text, @NonNull String text2, final SimpleCallback<T> callback);
    }

    interface TransferPair<T> {
        /**
         * TransferPair and TransferTriple both declare transfer, so implementing both yields
         * overloads told apart by argument count. Here text2 is unannotated, unlike text.
         */
        void transfer(@NonNull String text, String text2, final SimpleCallback<T> callback);
    }

    interface BindTriple<T> {
        /**
         * BindTriple and BindText both declare bind, with three strings here and one there; none
         * of these three strings is annotated.
         */
        void bind(String text, String text2, String text3, final SimpleCallback<T> callback);
    }

    interface WithdrawText<T> {
        void withdraw(String text, final SimpleCallback<T> callback);
    }

    interface NotifyText<T> {
        /**
         * This notify takes two arguments, so it overloads rather than overrides Object.notify(),
         * which is final and has none; only calls passing both arguments reach it.
         */
        void notify(String text, final SimpleCallback<T> callback);
    }

    interface ResolveText<T> {
        void resolve(String text, final SimpleCallback<T> callback);
    }

    interface SendWithToken<T> {
        /**
         * The token is not annotated, so this signature makes no promise that it is non-null.
         */
        void sendWithToken(String token, final SimpleCallback<T> callback);
    }

    interface ReadText<T> {
        void read(String text, final SimpleCallback<T> callback);
    }

}
