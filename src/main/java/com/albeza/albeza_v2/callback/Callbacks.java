/*
 * Groups dozens of small listener contracts as nested interfaces under one container interface, so
 * callers refer to them as Callbacks.SimpleCallback, Callbacks.JsonCallback and so on. Every
 * method takes an AndroidX LifecycleOwner as its first argument, which lets the implementation tie
 * whatever it starts, such as LiveData observers, to the lifecycle of the screen that fired the
 * event. Most nested types declare one abstract method and can be written as lambdas.
 * LifecycleCallbacks and PairFinishCallback inherit onStringBase from StringBaseCallback, so they
 * cannot be lambdas. The types share no state and impose no call order, and their payloads differ
 * only in the number and kind of String, int, Map, File, Gson JsonObject or AddAgentInfo
 * arguments.
 */
package com.albeza.albeza_v2.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.config.action.ActionType;
import com.albeza.albeza_v2.config.base.BaseType;
import com.albeza.albeza_v2.define.token.TokenType;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import meta.check.param.Required;

/**
 * Declares no members of its own; nested interfaces are implicitly public and static, so each can
 * be implemented without any Callbacks instance.
 */
public interface Callbacks {
    /**
     * Carries only the owner, for events with no payload. StopCallback, OpenCallback,
     * CloseCallback, StartCallback, ErrorCallback, CompleteCallback, ReloadCallback,
     * ReadyCallback, EmptyCallback, RefreshCallback and ActionCallback have the same shape but are
     * distinct types, so a lambda typed as one cannot be passed where another is expected.
     */
    interface SimpleCallback {
        void onSimple(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StringCallback {
        void onString(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info);
    }

    interface StringBaseCallback {
        /**
         * The input carries the BaseType annotation rather than NonNull. LifecycleCallbacks and
         * PairFinishCallback extend this interface, so every implementer of either must also
         * supply onStringBase.
         */
        void onStringBase(@NonNull LifecycleOwner lifecycleOwner, @BaseType String input);
    }

    interface IntCallback {
        void onInt(@NonNull LifecycleOwner lifecycleOwner, @NonNull int value);
    }

    interface TripleIntCallback {
        /**
         * Three ints delivered in one call. IntTripleCallback near the end has the same parameter
         * list under the method name onIntValues, so one class can implement both interfaces
         * without a name clash.
         */
        void onTripleInt(@NonNull LifecycleOwner lifecycleOwner, int value0, int value1, int value2);
    }

    interface StringIntCallback {
        void onStringInt(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info, int key);
    }

    interface PairCallback {
        void onPairValues(@NonNull LifecycleOwner lifecycleOwner, String num, String code);
    }

    interface TripleStringCallback {

        void onTripleStrings(@NonNull LifecycleOwner lifecycleOwner, @NonNull String merNo, @NonNull String HelpWord, @NonNull String uplanId);
    }

    interface QuadStringCallback {
        /**
         * The four inputs are marked with the Required annotation from meta.check.param instead of
         * NonNull; this interface adds no check of its own beyond that marker.
         */
        void onQuadInput(@NonNull LifecycleOwner lifecycleOwner, @Required String input0, @Required String input1, @Required String input2, @Required String input3);
    }

    interface StringDetailCallback {
        void onStringDetail(@NonNull LifecycleOwner lifecycleOwner, @Required String detail);
    }

    interface TripleStringNotifyCallback {
        void onTripleStringNotify(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info1, @NonNull String info2, @NonNull String info3);
    }

    interface MapResultCallback {
        /**
         * The map has no nullness annotation, so implementations should handle a null map as well
         * as an empty one. Its values are typed Object, so each entry must be cast before use.
         */
        void onMapResult(@NonNull LifecycleOwner lifecycleOwner, Map<String, Object> info);
    }

    interface IntMapCallback {
        /**
         * cate and id are primitives and can never be null, so only the map may arrive null. The
         * map is typed Map<String, Object>, unlike IntMapLoadCallback, which passes Map<String,
         * String>.
         */
        void onIntMap(@NonNull LifecycleOwner lifecycleOwner, @Required int cate, @Required int id, Map<String, Object> map);
    }

    interface StopCallback {
        void onStop(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface OpenCallback {
        void onOpen(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface CloseCallback {
        void onClose(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StartCallback {
        void onStart(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StringNotifyCallback {
        void onStringNotify(@NonNull LifecycleOwner lifecycleOwner, @Required String detail);
    }

    interface MapNotifyCallback {
        void onMapNotify(@NonNull LifecycleOwner lifecycleOwner, Map<String, Object> input);
    }

    interface SixStringNotifyCallback {
        /**
         * Takes five Strings after the owner, six parameters in all. Only input3 and input4 are
         * NonNull, so the first three may be null.
         */
        void onSixStringNotify(@NonNull LifecycleOwner lifecycleOwner, String input0, String input1, String input2, @NonNull String input3, @NonNull String input4);
    }

    interface PairNotifyCallback {
        void onPairNotify(@NonNull LifecycleOwner lifecycleOwner, String input0, String input1);
    }

    interface QuadStringNotifyCallback {
        void onQuadStrings(@NonNull LifecycleOwner lifecycleOwner, String input0, String input1, String input2, String input3);
    }

    interface StringConfirmCallback {
        void onStringConfirm(@NonNull LifecycleOwner lifecycleOwner, @NonNull String phone);
    }


    interface PairQueryCallback {
        void onPairQuery(@NonNull LifecycleOwner lifecycleOwner, @NonNull String sn, @NonNull String type);
    }

    interface FourStringCallback {
        void onFourStrings(@NonNull LifecycleOwner lifecycleOwner, @NonNull String color, @NonNull String name, @NonNull String id, @NonNull String pos);
    }

    interface SevenStringCallback {
        /**
         * Seven Strings follow the owner: the first three are NonNull and the last four carry
         * Required. Every slot is a String, so the compiler cannot catch two arguments given in
         * the wrong order; callers must keep this exact order.
         */
        void onSevenStrings(@NonNull LifecycleOwner lifecycleOwner, @NonNull String merNo, @NonNull String custNo, @NonNull String type, @Required String channel, @Required String fuiou, @Required String lkl, @Required String bank);
    }

    interface StringSelectCallback {
        void onStringSelect(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input);
    }

    interface StringSubmitCallback {
        void onStringSubmit(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info);
    }

    interface SixStringCallback {
        void onSixStrings(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input0, @NonNull String input1, @NonNull String input2, @Required String input3, @Required String input4);
    }

    interface QuadStringActionCallback {
        /**
         * actionVer is tagged ActionType and comes before the three NonNull inputs. Because all
         * four are Strings, swapping actionVer with an input still compiles.
         */
        void onQuadStringAction(@NonNull LifecycleOwner lifecycleOwner, @ActionType String actionVer, @NonNull String input0, @NonNull String input1, @NonNull String input2);
    }

    interface FileUploadCallback {
        /**
         * Hands over a java.io.File together with two Strings, apiPath and category, all marked
         * Required. The interface only passes the File reference; it does not open or read the
         * file.
         */
        void onFileUpload(@NonNull LifecycleOwner lifecycleOwner, @Required String apiPath, @Required String category, @Required File file);
    }

    interface PairDownloadCallback {
        void onPairDownload(@NonNull LifecycleOwner lifecycleOwner, @Required String input0, @Required String input1);
    }

    interface StringActionCallback {
        void onStringAction(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info);
    }

    interface PairSaveCallback {
        void onPairSave(@NonNull LifecycleOwner lifecycleOwner, @Required String input0, @Required String input1);
    }

    interface StopSimpleCallback {
        void onStopSimple(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface TokenCallback {
        /**
         * content is annotated with TokenType rather than NonNull; as with BaseType and
         * ActionType, any restriction on its values comes from that annotation.
         */
        void onToken(@NonNull LifecycleOwner lifecycleOwner, @TokenType String content);
    }

    interface StringReadyCallback {
        void onStringReady(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input);
    }

    interface MapLoadCallback {
        void onMapLoad(@NonNull LifecycleOwner lifecycleOwner, Map<String, Object> dataMap);
    }

    interface PairSelectCallback {
        void onPairSelect(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info0, @NonNull String info1);
    }

    interface StringBindCallback {
        void onStringBind(@NonNull LifecycleOwner lifecycleOwner, @NonNull String data);
    }

    /**
     * Has six abstract methods: the five declared below plus onStringBase inherited from
     * StringBaseCallback. It must therefore be implemented by a class or an anonymous class, never
     * by a lambda.
     */
    interface LifecycleCallbacks extends StringBaseCallback {
        void onAttach(@NonNull LifecycleOwner lifecycleOwner);

        void onPause(@NonNull LifecycleOwner lifecycleOwner);

        void onResume(@NonNull LifecycleOwner lifecycleOwner);

        void onDetach(@NonNull LifecycleOwner lifecycleOwner);

        /**
         * Among the five methods declared here, this is the only one with a payload besides the
         * owner, and that input is NonNull.
         */
        void onStringAttach(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input);
    }

    interface IntMapStringCallback {
        /**
         * Passes two ints and a Map<String, String>. The map has no nullness annotation, so null
         * should be expected.
         */
        void onIntMapString(@NonNull LifecycleOwner lifecycleOwner, int eType, int visaType, Map<String, String> map);
    }

    interface ErrorCallback {
        void onError(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StringEnableCallback {
        void onStringEnable(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info);
    }

    interface PairVerifyCallback {
        void onPairVerify(@NonNull LifecycleOwner lifecycleOwner, @NonNull String content0, @NonNull String content1);
    }

    interface CompleteCallback {
        void onComplete(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StringShowCallback {
        void onStringShow(@NonNull LifecycleOwner lifecycleOwner, String input);
    }

    interface JsonCallback {
        /**
         * The value arrives as an already parsed Gson JsonObject, paired with a separate NonNull
         * String key, so implementations read its members through the Gson API instead of parsing
         * text.
         */
        void onJson(@NonNull LifecycleOwner lifecycleOwner, @NonNull String key, @NonNull JsonObject valueJson);
    }

    interface StringMapCallback {
        /**
         * Unlike MapResultCallback and the other Object-valued map callbacks, the map here is
         * NonNull and maps String to String.
         */
        void onStringMap(@NonNull LifecycleOwner lifecycleOwner, @NonNull Map<String, String> map);
    }

    interface PairCancelCallback {
        void onPairCancel(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info0, @NonNull String info1);
    }

    interface IntTripleStringCallback {
        /**
         * The first amount is an int while the other two are Strings, so implementations must
         * convert before comparing or summing the three.
         */
        void onIntTripleString(@NonNull LifecycleOwner lifecycleOwner, int recSettleVisaAmt, @NonNull String recSettleMasterAmt, @NonNull String recSettleUnionAmt);
    }

    interface StringErrorCallback {
        void onStringError(@NonNull LifecycleOwner lifecycleOwner, @NonNull String error);
    }

    interface ReloadCallback {
        void onReload(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StringSkipCallback {
        void onStringSkip(@NonNull LifecycleOwner lifecycleOwner, String flag);
    }

    interface ReadyCallback {
        void onReady(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface IntStringTripleCallback {
        /**
         * Two ints followed by three Strings; merNo is NonNull, while host and record may be null.
         */
        void onIntStringTriple(@NonNull LifecycleOwner lifecycleOwner, @NonNull int cate, @NonNull int id, @NonNull String merNo, String host, String record);
    }

    interface StringFetchCallback {
        void onStringFetch(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info);
    }

    interface EmptyCallback {
        void onEmpty(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface StringErrorContentCallback {
        void onStringErrorContent(@NonNull LifecycleOwner lifecycleOwner, String content);
    }

    interface AgentInfoCallback {
        void onAgentInfo(@NonNull LifecycleOwner lifecycleOwner, @NonNull AddAgentInfo info);
    }

    interface MapSubmitCallback {
        void onMapSubmit(@NonNull LifecycleOwner lifecycleOwner, @NonNull Map<String, Object> map);
    }

    interface StringOpenCallback {
        void onStringOpen(@NonNull LifecycleOwner lifecycleOwner, @NonNull String openId);
    }

    interface IntQuadStringCallback {
        /**
         * realPrk is a primitive int, TPid and cardNo are NonNull, and hbId has no annotation, so
         * only hbId may be null among the Strings.
         */
        void onIntQuadString(@NonNull LifecycleOwner lifecycleOwner, int realPrk, @NonNull String TPid, String hbId, @NonNull String cardNo);
    }

    interface StringDismissCallback {
        void onStringDismiss(@NonNull LifecycleOwner lifecycleOwner, @NonNull String info);
    }

    interface StringCloseCallback {
        void onStringClose(@NonNull LifecycleOwner lifecycleOwner, @NonNull String uniqueKey);
    }

    interface StringRetryCallback {
        void onStringRetry(@NonNull LifecycleOwner lifecycleOwner, @NonNull String flag);
    }

    interface StringCancelCallback {
        void onStringCancel(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input);
    }

    interface RefreshCallback {
        void onRefresh(@NonNull LifecycleOwner lifecycleOwner);
    }

    interface MapUpdateCallback {
        void onMapUpdate(@NonNull LifecycleOwner lifecycleOwner, Map<String, Object> val);
    }

    interface IntStringCallback {
        void onIntString(@NonNull LifecycleOwner lifecycleOwner, @NonNull int cate, @NonNull int id, String info);
    }

    interface PairReportCallback {
        void onPairReport(@NonNull LifecycleOwner lifecycleOwner, @NonNull String content0, @NonNull String content1);
    }

    interface IntMapLoadCallback {
        void onIntMapLoad(@NonNull LifecycleOwner lifecycleOwner, int cate, int id, Map<String, String> data);
    }

    interface IntQuadCallback {
        void onIntQuad(@NonNull LifecycleOwner lifecycleOwner, @NonNull int week, String input0, String input1, String input2, String input3);
    }

    interface NineStringCallback {
        /**
         * Takes the owner plus eight Strings, info1 through info8, nine parameters in all, with
         * each String marked Required.
         */
        void onNineStrings(@NonNull LifecycleOwner lifecycleOwner, @Required String info1, @Required String info2, @Required String info3, @Required String info4, @Required String info5, @Required String info6, @Required String info7, @Required String info8);
    }

    interface MapSaveCallback {
        void onMapSave(@NonNull LifecycleOwner lifecycleOwner, @NonNull Map<String, Object> dataMap);
    }

    interface MapSwitchCallback {
        void onMapSwitch(@NonNull LifecycleOwner lifecycleOwner, @NonNull Map<String, Object> info);
    }

    /**
     * Has two abstract methods, onPairFinish and the inherited onStringBase, so it cannot be a
     * lambda. visa and amt are both NonNull Strings.
     */
    interface PairFinishCallback extends StringBaseCallback {
        void onPairFinish(@NonNull LifecycleOwner lifecycleOwner, @NonNull String visa, @NonNull String amt);
    }

    interface PairErrorCallback {
        void onPairError(@NonNull LifecycleOwner lifecycleOwner, @NonNull String code, @NonNull String msg);
    }

    interface PairRefreshCallback {
        void onPairRefresh(@NonNull LifecycleOwner lifecycleOwner, String input0, String input1);
    }

    interface PairDisableCallback {
        void onPairDisable(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input0, @NonNull String input1);
    }

    interface PairConfirmCallback {
        void onPairConfirm(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input0, @NonNull String input1);
    }

    interface PairSubmitCallback {
        void onPairSubmit(@NonNull LifecycleOwner lifecycleOwner, @NonNull String input0, @NonNull String input1);
    }

    interface IntPairStringCallback {
        void onIntPairString(@NonNull LifecycleOwner lifecycleOwner, @NonNull int cate, @NonNull int id, String input0, String input1);
    }

    interface FiveStringCallback {
        void onFiveStrings(@NonNull LifecycleOwner lifecycleOwner, String input0, String input1, String input2, String input3, String input4);
    }

    interface PairLoadCallback {
        void onPairLoad(@NonNull LifecycleOwner lifecycleOwner, String input0, String input1);
    }

    interface StringHideCallback {
        void onStringHide(@NonNull LifecycleOwner lifecycleOwner, String input);
    }

    interface IntTripleCallback {
        /**
         * Code holding a TripleIntCallback cannot pass it here even though the parameters match.
         * An adapter lambda such as (o, a, b, c) -> t.onTripleInt(o, a, b, c) bridges the two
         * types.
         */
        void onIntValues(@NonNull LifecycleOwner lifecycleOwner, int value0, int value1, int value2);
    }

    interface ActionCallback {
        /**
         * Like SimpleCallback, it receives only the owner and no payload.
         */
        void onAction(@NonNull LifecycleOwner lifecycleOwner);
    }
}
