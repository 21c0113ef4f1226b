/*
 * Defines the client and server plumbing for a gRPC service named grpc.MerAddService with fourteen
 * unary methods that exchange nano-protobuf messages. Each method has a static MethodDescriptor.
 * Its request and response marshallers get empty messages from NanoMarshallerFactory, chosen by an
 * integer id. On the server side, bindService registers one MerchantServiceMethodImpl per method,
 * which routes each incoming request to the matching call on a supplied MerAddService by its
 * METHODID. On the client side, newStub, newBlockingStub and newFutureStub wrap a Channel and send
 * calls through the same descriptors; they differ only in how the reply reaches the caller.
 */
package app.rpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;

/**
 * Holds only static members and nested types, grouped as descriptors, stub factories, three
 * client/server interfaces, id constants, the server dispatcher, the three stubs and the message
 * factory.
 */
public class MerAddServiceGrpc {

  /**
   * Private, so the holder is never instantiated and is used only through its static members.
   */
  private MerAddServiceGrpc() {}

  /**
   * Service name given to ServerServiceDefinition.builder in bindService. The descriptors spell
   * the same string as a literal when forming full method names such as
   * grpc.MerAddService/addMerchant, so the two must stay equal or server paths and client paths
   * diverge.
   */
  public static final String serviceName = "grpc.MerAddService";

  // Static method descriptors.
  public static final io.grpc.MethodDescriptor<MerchantProto.CheckSettleAccountNoRequest,
      MerchantProto.CheckSettleAccountNoResponse> METHOD_CHECK_SETTLE_ACCOUNT_NO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "checkSettleAccountNo"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.CheckSettleAccountNoRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.CheckSettleAccountNoRequest>(0)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.CheckSettleAccountNoResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.CheckSettleAccountNoResponse>(1)));
  /**
   * Like every descriptor here, this one pairs the UNARY type, the full method name (service name,
   * a slash, then the method name) and two marshallers. The number given to each
   * NanoMarshallerFactory picks the empty message newInstance builds. Here 2 yields
   * RegAgeScopeRequest and 3 yields RegAgeScopeResponse, and these must match the cases in
   * newInstance or bytes would be parsed into the wrong type.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.RegAgeScopeRequest,
      MerchantProto.RegAgeScopeResponse> METHOD_REG_AGE_SCOPE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "regAgeScope"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.RegAgeScopeRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.RegAgeScopeRequest>(2)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.RegAgeScopeResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.RegAgeScopeResponse>(3)));
  /**
   * The ids follow one rule: request id = 2 × the method's position, counting checkSettleAccountNo
   * as position 0, and response id = request id + 1. baseInfoCheck is at position 2, giving 4 and
   * 5.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.BaseInfoCheckRequest,
      MerchantProto.BaseInfoCheckResponse> METHOD_BASE_INFO_CHECK =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "baseInfoCheck"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.BaseInfoCheckRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.BaseInfoCheckRequest>(4)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.BaseInfoCheckResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.BaseInfoCheckResponse>(5)));
  /**
   * For getBankAndCnap at position 3, the rule gives 2 × 3 = 6 for the request and 7 for the
   * response.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetBankAndCnapRequest,
      MerchantProto.GetBankAndCnapResponse> METHOD_GET_BANK_AND_CNAP =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getBankAndCnap"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetBankAndCnapRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetBankAndCnapRequest>(6)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetBankAndCnapResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetBankAndCnapResponse>(7)));
  /**
   * getMerProductList sits at position 4, so its factories use 8 and 9, and its METHODID is 4.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetMerProductListRequest,
      MerchantProto.GetMerProductListResponse> METHOD_GET_MER_PRODUCT_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getMerProductList"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetMerProductListRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetMerProductListRequest>(8)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetMerProductListResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetMerProductListResponse>(9)));
  /**
   * getServiceInfoByParams, checkRegistRules and addMerchant all answer with MerchantResponse, yet
   * each response marshaller gets its own id (11, 13, 15). newInstance maps all three ids to the
   * same class, so those three marshallers behave alike.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetServiceInfoByParamsRequest,
      MerchantProto.MerchantResponse> METHOD_GET_SERVICE_INFO_BY_PARAMS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getServiceInfoByParams"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetServiceInfoByParamsRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetServiceInfoByParamsRequest>(10)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.MerchantResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.MerchantResponse>(11)));
  /**
   * checkRegistRules at position 6 uses 12 and 13. Its response id 13 differs from the 11 above,
   * although both build a MerchantResponse.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.CheckRegistRulesRequest,
      MerchantProto.MerchantResponse> METHOD_CHECK_REGIST_RULES =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "checkRegistRules"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.CheckRegistRulesRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.CheckRegistRulesRequest>(12)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.MerchantResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.MerchantResponse>(13)));
  /**
   * addMerchant at position 7 uses 14 and 15. Its METHODID, 7, is half of its request id, as it is
   * for every method.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.AddMerchantRequest,
      MerchantProto.MerchantResponse> METHOD_ADD_MERCHANT =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "addMerchant"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.AddMerchantRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.AddMerchantRequest>(14)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.MerchantResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.MerchantResponse>(15)));
  /**
   * The message types do not follow the method name here. queryMerItemDetails takes
   * DataQueryRequest and returns DataQueryResponse, built for ids 16 and 17.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.DataQueryRequest,
      MerchantProto.DataQueryResponse> METHOD_QUERY_MER_ITEM_DETAILS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "queryMerItemDetails"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.DataQueryRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.DataQueryRequest>(16)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.DataQueryResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.DataQueryResponse>(17)));
  /**
   * The response comes from CommonProto rather than MerchantProto. Ids 19 here and 25 for
   * addAcqMerInfo both make a CommonProto.ResultStatus.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetAcqMerRecSwitchRequest,
      CommonProto.ResultStatus> METHOD_GET_ACQ_MER_REC_SWITCH =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getAcqMerRecSwitch"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerRecSwitchRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerRecSwitchRequest>(18)),
          io.grpc.protobuf.nano.NanoUtils.<CommonProto.ResultStatus>marshaller(
              new NanoMarshallerFactory<CommonProto.ResultStatus>(19)));
  /**
   * getAcqMerInfoList at position 10 uses 20 and 21.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetAcqMerInfoListRequest,
      MerchantProto.GetAcqMerInfoListResponse> METHOD_GET_ACQ_MER_INFO_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getAcqMerInfoList"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerInfoListRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerInfoListRequest>(20)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerInfoListResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerInfoListResponse>(21)));
  /**
   * getAcqMerInfoDetails at position 11 uses 22 and 23.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetAcqMerInfoDetailsRequest,
      MerchantProto.GetAcqMerInfoDetailsResponse> METHOD_GET_ACQ_MER_INFO_DETAILS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getAcqMerInfoDetails"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerInfoDetailsRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerInfoDetailsRequest>(22)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerInfoDetailsResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerInfoDetailsResponse>(23)));
  /**
   * addAcqMerInfo shares ResultStatus as its response type with getAcqMerRecSwitch, under its own
   * id 25.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.AddAcqMerInfoRequest,
      CommonProto.ResultStatus> METHOD_ADD_ACQ_MER_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "addAcqMerInfo"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.AddAcqMerInfoRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.AddAcqMerInfoRequest>(24)),
          io.grpc.protobuf.nano.NanoUtils.<CommonProto.ResultStatus>marshaller(
              new NanoMarshallerFactory<CommonProto.ResultStatus>(25)));
  /**
   * Last descriptor, at position 13. Ids 26 and 27 are the highest values newInstance accepts. A
   * method added after it would need ids 28 and 29 with matching cases there, a new METHODID, a
   * method on each of the three interfaces, a body in each stub and an addMethod call in
   * bindService.
   */
  public static final io.grpc.MethodDescriptor<MerchantProto.GetAcqMerMccRequest,
      MerchantProto.GetAcqMerMccResponse> METHOD_GET_ACQ_MER_MCC =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "grpc.MerAddService", "getAcqMerMcc"),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerMccRequest>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerMccRequest>(26)),
          io.grpc.protobuf.nano.NanoUtils.<MerchantProto.GetAcqMerMccResponse>marshaller(
              new NanoMarshallerFactory<MerchantProto.GetAcqMerMccResponse>(27)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MerAddServiceStub newStub(io.grpc.Channel channel) {
    // The stub constructors are private, so outside this class a stub comes only from this factory
    // or from copies AbstractStub derives through build. Calls return at once and report through
    // the StreamObserver passed to each method.
    return new MerAddServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MerAddServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call on the returned stub holds the calling thread until the server replies or the call
    // fails.
    return new MerAddServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static MerAddServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on the returned stub hands back a ListenableFuture at once. The response or
    // failure is delivered when that future completes.
    return new MerAddServiceFutureStub(channel);
  }

  /**
   * Callback-style contract with one method per RPC. A server implements it and passes the
   * implementation to bindService; MerAddServiceStub implements it too, and there calling a method
   * starts the RPC. For unary calls, an implementation finishes each call through
   * responseObserver, either with onNext then onCompleted or with onError.
   */
  public static interface MerAddService {

    /**
     * Reached on the server through the METHODID_CHECK_SETTLE_ACCOUNT_NO branch of
     * MerchantServiceMethodImpl.invoke.
     */
    public void checkSettleAccountNo(MerchantProto.CheckSettleAccountNoRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.CheckSettleAccountNoResponse> responseObserver);

    public void regAgeScope(MerchantProto.RegAgeScopeRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.RegAgeScopeResponse> responseObserver);

    public void baseInfoCheck(MerchantProto.BaseInfoCheckRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.BaseInfoCheckResponse> responseObserver);

    public void getBankAndCnap(MerchantProto.GetBankAndCnapRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetBankAndCnapResponse> responseObserver);

    public void getMerProductList(MerchantProto.GetMerProductListRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetMerProductListResponse> responseObserver);

    /**
     * Answers with the general MerchantResponse, which checkRegistRules and addMerchant also use.
     */
    public void getServiceInfoByParams(MerchantProto.GetServiceInfoByParamsRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse> responseObserver);

    public void checkRegistRules(MerchantProto.CheckRegistRulesRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse> responseObserver);

    public void addMerchant(MerchantProto.AddMerchantRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse> responseObserver);

    /**
     * Takes the generic DataQueryRequest rather than a type named after the method.
     */
    public void queryMerItemDetails(MerchantProto.DataQueryRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.DataQueryResponse> responseObserver);

    /**
     * Reports through CommonProto.ResultStatus. addAcqMerInfo is the only other method whose
     * response is not a MerchantProto type.
     */
    public void getAcqMerRecSwitch(MerchantProto.GetAcqMerRecSwitchRequest request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    public void getAcqMerInfoList(MerchantProto.GetAcqMerInfoListRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerInfoListResponse> responseObserver);

    public void getAcqMerInfoDetails(MerchantProto.GetAcqMerInfoDetailsRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerInfoDetailsResponse> responseObserver);

    public void addAcqMerInfo(MerchantProto.AddAcqMerInfoRequest request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver);

    /**
     * Last method of the contract. Its METHODID is 13, the highest case handled in invoke.
     */
    public void getAcqMerMcc(MerchantProto.GetAcqMerMccRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerMccResponse> responseObserver);
  }

  /**
   * Synchronous counterpart of MerAddService: the same fourteen RPCs, each returning its response
   * directly. MerAddServiceBlockingStub is the implementation in this code.
   */
  public static interface MerAddServiceBlockingClient {

    /**
     * On failure the blocking stub throws, so this method never returns a value for a failed call.
     */
    public MerchantProto.CheckSettleAccountNoResponse checkSettleAccountNo(MerchantProto.CheckSettleAccountNoRequest request);

    public MerchantProto.RegAgeScopeResponse regAgeScope(MerchantProto.RegAgeScopeRequest request);

    public MerchantProto.BaseInfoCheckResponse baseInfoCheck(MerchantProto.BaseInfoCheckRequest request);

    public MerchantProto.GetBankAndCnapResponse getBankAndCnap(MerchantProto.GetBankAndCnapRequest request);

    public MerchantProto.GetMerProductListResponse getMerProductList(MerchantProto.GetMerProductListRequest request);

    /**
     * Returns a MerchantResponse, the same type as checkRegistRules and addMerchant.
     */
    public MerchantProto.MerchantResponse getServiceInfoByParams(MerchantProto.GetServiceInfoByParamsRequest request);

    public MerchantProto.MerchantResponse checkRegistRules(MerchantProto.CheckRegistRulesRequest request);

    public MerchantProto.MerchantResponse addMerchant(MerchantProto.AddMerchantRequest request);

    public MerchantProto.DataQueryResponse queryMerItemDetails(MerchantProto.DataQueryRequest request);

    /**
     * Returns CommonProto.ResultStatus, shared with addAcqMerInfo.
     */
    public CommonProto.ResultStatus getAcqMerRecSwitch(MerchantProto.GetAcqMerRecSwitchRequest request);

    public MerchantProto.GetAcqMerInfoListResponse getAcqMerInfoList(MerchantProto.GetAcqMerInfoListRequest request);

    public MerchantProto.GetAcqMerInfoDetailsResponse getAcqMerInfoDetails(MerchantProto.GetAcqMerInfoDetailsRequest request);

    public CommonProto.ResultStatus addAcqMerInfo(MerchantProto.AddAcqMerInfoRequest request);

    public MerchantProto.GetAcqMerMccResponse getAcqMerMcc(MerchantProto.GetAcqMerMccRequest request);
  }

  /**
   * Same fourteen RPCs, each returning a ListenableFuture. MerAddServiceFutureStub implements it
   * here.
   */
  public static interface MerAddServiceFutureClient {

    /**
     * The returned future completes with the response, or fails with the call's error.
     */
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.CheckSettleAccountNoResponse> checkSettleAccountNo(
        MerchantProto.CheckSettleAccountNoRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.RegAgeScopeResponse> regAgeScope(
        MerchantProto.RegAgeScopeRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.BaseInfoCheckResponse> baseInfoCheck(
        MerchantProto.BaseInfoCheckRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetBankAndCnapResponse> getBankAndCnap(
        MerchantProto.GetBankAndCnapRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetMerProductListResponse> getMerProductList(
        MerchantProto.GetMerProductListRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.MerchantResponse> getServiceInfoByParams(
        MerchantProto.GetServiceInfoByParamsRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.MerchantResponse> checkRegistRules(
        MerchantProto.CheckRegistRulesRequest request);

    /**
     * Completes with a MerchantResponse, the same type as the two methods above.
     */
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.MerchantResponse> addMerchant(
        MerchantProto.AddMerchantRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.DataQueryResponse> queryMerItemDetails(
        MerchantProto.DataQueryRequest request);

    public com.google.common.util.concurrent.ListenableFuture<CommonProto.ResultStatus> getAcqMerRecSwitch(
        MerchantProto.GetAcqMerRecSwitchRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetAcqMerInfoListResponse> getAcqMerInfoList(
        MerchantProto.GetAcqMerInfoListRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetAcqMerInfoDetailsResponse> getAcqMerInfoDetails(
        MerchantProto.GetAcqMerInfoDetailsRequest request);

    public com.google.common.util.concurrent.ListenableFuture<CommonProto.ResultStatus> addAcqMerInfo(
        MerchantProto.AddAcqMerInfoRequest request);

    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetAcqMerMccResponse> getAcqMerMcc(
        MerchantProto.GetAcqMerMccRequest request);
  }

  // Ids of the request and response message types built by NanoMarshallerFactory.
  private static final int REQUEST_ID_CHECK_SETTLE_ACCOUNT_NO = 0;
  /**
   * Even ids are requests and odd ids are responses. Each pair matches the literal given to
   * NanoMarshallerFactory in the descriptors above and the cases of newInstance. For example,
   * checkSettleAccountNo uses 0 and 1, and getAcqMerMcc uses 26 and 27.
   */
  private static final int RESPONSE_ID_CHECK_SETTLE_ACCOUNT_NO = 1;
  private static final int REQUEST_ID_REG_AGE_SCOPE = 2;
  private static final int RESPONSE_ID_REG_AGE_SCOPE = 3;
  private static final int REQUEST_ID_BASE_INFO_CHECK = 4;
  private static final int RESPONSE_ID_BASE_INFO_CHECK = 5;
  private static final int REQUEST_ID_GET_BANK_AND_CNAP = 6;
  private static final int RESPONSE_ID_GET_BANK_AND_CNAP = 7;
  private static final int REQUEST_ID_GET_MER_PRODUCT_LIST = 8;
  private static final int RESPONSE_ID_GET_MER_PRODUCT_LIST = 9;
  private static final int REQUEST_ID_GET_SERVICE_INFO_BY_PARAMS = 10;
  private static final int RESPONSE_ID_GET_SERVICE_INFO_BY_PARAMS = 11;
  private static final int REQUEST_ID_CHECK_REGIST_RULES = 12;
  private static final int RESPONSE_ID_CHECK_REGIST_RULES = 13;
  private static final int REQUEST_ID_ADD_MERCHANT = 14;
  /**
   * addMerchant's response id; 11 and 13 also stand for MerchantResponse.
   */
  private static final int RESPONSE_ID_ADD_MERCHANT = 15;
  private static final int REQUEST_ID_QUERY_MER_ITEM_DETAILS = 16;
  private static final int RESPONSE_ID_QUERY_MER_ITEM_DETAILS = 17;
  private static final int REQUEST_ID_GET_ACQ_MER_REC_SWITCH = 18;
  /**
   * A ResultStatus id; RESPONSE_ID_ADD_ACQ_MER_INFO, 25, names the same class.
   */
  private static final int RESPONSE_ID_GET_ACQ_MER_REC_SWITCH = 19;
  private static final int REQUEST_ID_GET_ACQ_MER_INFO_LIST = 20;
  private static final int RESPONSE_ID_GET_ACQ_MER_INFO_LIST = 21;
  private static final int REQUEST_ID_GET_ACQ_MER_INFO_DETAILS = 22;
  private static final int RESPONSE_ID_GET_ACQ_MER_INFO_DETAILS = 23;
  private static final int REQUEST_ID_ADD_ACQ_MER_INFO = 24;
  private static final int RESPONSE_ID_ADD_ACQ_MER_INFO = 25;
  private static final int REQUEST_ID_GET_ACQ_MER_MCC = 26;
  private static final int RESPONSE_ID_GET_ACQ_MER_MCC = 27;

  /**
   * Method ids choose the branch in MerchantServiceMethodImpl.invoke. They run from 0 to 13 in the
   * same order as the descriptors and interface methods, and bindService pairs each descriptor
   * with its own id. A duplicated or swapped id would route a request to the wrong service method,
   * where the cast of its request would fail.
   */
  private static final int METHODID_CHECK_SETTLE_ACCOUNT_NO = 0;
  private static final int METHODID_REG_AGE_SCOPE = 1;
  private static final int METHODID_BASE_INFO_CHECK = 2;
  private static final int METHODID_GET_BANK_AND_CNAP = 3;
  private static final int METHODID_GET_MER_PRODUCT_LIST = 4;
  private static final int METHODID_GET_SERVICE_INFO_BY_PARAMS = 5;
  private static final int METHODID_CHECK_REGIST_RULES = 6;
  private static final int METHODID_ADD_MERCHANT = 7;
  private static final int METHODID_QUERY_MER_ITEM_DETAILS = 8;
  private static final int METHODID_GET_ACQ_MER_REC_SWITCH = 9;
  private static final int METHODID_GET_ACQ_MER_INFO_LIST = 10;
  private static final int METHODID_GET_ACQ_MER_INFO_DETAILS = 11;
  private static final int METHODID_ADD_ACQ_MER_INFO = 12;
  /**
   * Highest method id. invoke throws AssertionError for anything above it.
   */
  private static final int METHODID_GET_ACQ_MER_MCC = 13;

  /**
   * Adapts a MerAddService to the handler interfaces ServerCalls expects; bindService makes one
   * instance per RPC. It implements all four call shapes so a single class could serve any method
   * type. bindService wraps every instance with asyncUnaryCall, so for the methods registered here
   * only the unary invoke is reached.
   */
  private static class MerchantServiceMethodImpl<Req, Resp> implements
        io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
        io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
        io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
        io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * bindService passes the same object to every handler, so one implementation receives the
     * calls of all fourteen methods and any state it keeps is shared across them.
     */
    private final MerAddService serviceImpl;
    /**
     * Fixed at construction. It selects the case in both invoke methods and is expected to be one
     * of the METHODID constants.
     */
    private final int methodId;

    /**
     * Stores its arguments without checking them. An out-of-range methodId shows up only when a
     * request arrives, as an AssertionError.
     */
    public MerchantServiceMethodImpl(MerAddService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. ServerCalls calls it once per request with the decoded message and an
     * observer for the reply. The switch picks the service method by methodId and casts both
     * arguments to that method's concrete types. The casts hold because bindService creates each
     * instance with type arguments that match the descriptor registered beside it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: a request for grpc.MerAddService/regAgeScope reaches the handler built with
      // METHODID_REG_AGE_SCOPE, value 1, so the second case forwards it to
      // serviceImpl.regAgeScope.
      switch (methodId) {
        case METHODID_CHECK_SETTLE_ACCOUNT_NO:
          // Each branch returns as soon as the service method returns. The reply is whatever the
          // implementation later pushes to the observer.
          serviceImpl.checkSettleAccountNo((MerchantProto.CheckSettleAccountNoRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.CheckSettleAccountNoResponse>) responseObserver);
          break;
        case METHODID_REG_AGE_SCOPE:
          serviceImpl.regAgeScope((MerchantProto.RegAgeScopeRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.RegAgeScopeResponse>) responseObserver);
          break;
        case METHODID_BASE_INFO_CHECK:
          serviceImpl.baseInfoCheck((MerchantProto.BaseInfoCheckRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.BaseInfoCheckResponse>) responseObserver);
          break;
        case METHODID_GET_BANK_AND_CNAP:
          serviceImpl.getBankAndCnap((MerchantProto.GetBankAndCnapRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.GetBankAndCnapResponse>) responseObserver);
          break;
        case METHODID_GET_MER_PRODUCT_LIST:
          serviceImpl.getMerProductList((MerchantProto.GetMerProductListRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.GetMerProductListResponse>) responseObserver);
          break;
        case METHODID_GET_SERVICE_INFO_BY_PARAMS:
          // The three MerchantResponse methods cast the observer to the same type; only the
          // request cast tells them apart.
          serviceImpl.getServiceInfoByParams((MerchantProto.GetServiceInfoByParamsRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse>) responseObserver);
          break;
        case METHODID_CHECK_REGIST_RULES:
          serviceImpl.checkRegistRules((MerchantProto.CheckRegistRulesRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse>) responseObserver);
          break;
        case METHODID_ADD_MERCHANT:
          serviceImpl.addMerchant((MerchantProto.AddMerchantRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse>) responseObserver);
          break;
        case METHODID_QUERY_MER_ITEM_DETAILS:
          serviceImpl.queryMerItemDetails((MerchantProto.DataQueryRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.DataQueryResponse>) responseObserver);
          break;
        case METHODID_GET_ACQ_MER_REC_SWITCH:
          // The observer here is typed for CommonProto.ResultStatus, as it is in the addAcqMerInfo
          // branch.
          serviceImpl.getAcqMerRecSwitch((MerchantProto.GetAcqMerRecSwitchRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case METHODID_GET_ACQ_MER_INFO_LIST:
          serviceImpl.getAcqMerInfoList((MerchantProto.GetAcqMerInfoListRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerInfoListResponse>) responseObserver);
          break;
        case METHODID_GET_ACQ_MER_INFO_DETAILS:
          serviceImpl.getAcqMerInfoDetails((MerchantProto.GetAcqMerInfoDetailsRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerInfoDetailsResponse>) responseObserver);
          break;
        case METHODID_ADD_ACQ_MER_INFO:
          serviceImpl.addAcqMerInfo((MerchantProto.AddAcqMerInfoRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.ResultStatus>) responseObserver);
          break;
        case METHODID_GET_ACQ_MER_MCC:
          serviceImpl.getAcqMerMcc((MerchantProto.GetAcqMerMccRequest) request,
              (io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerMccResponse>) responseObserver);
          break;
        // Reached only with a methodId outside 0 to 13, which bindService never passes. The
        // AssertionError makes such a wiring mistake fail loudly; without it the call would end
        // without any reply being sent.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls, where the handler would return an
     * observer for incoming requests. The switch has no cases because the service defines only
     * unary methods, so every methodId reaches the AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition that a gRPC server registers. Each of the fourteen
   * descriptors is bound to a fresh MerchantServiceMethodImpl holding the same serviceImpl and
   * that method's id, wrapped by asyncUnaryCall. The Req and Resp type arguments repeat the
   * descriptor's message types so that the casts in invoke succeed.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final MerAddService serviceImpl) {
    // The definition is keyed by serviceName, so that constant has to match the service part of
    // every descriptor's full method name added below.
    return io.grpc.ServerServiceDefinition.builder(serviceName)
        .addMethod(METHOD_CHECK_SETTLE_ACCOUNT_NO,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.CheckSettleAccountNoRequest,
                MerchantProto.CheckSettleAccountNoResponse>(
                  serviceImpl, METHODID_CHECK_SETTLE_ACCOUNT_NO)))
        .addMethod(METHOD_REG_AGE_SCOPE,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.RegAgeScopeRequest,
                MerchantProto.RegAgeScopeResponse>(
                  serviceImpl, METHODID_REG_AGE_SCOPE)))
        .addMethod(METHOD_BASE_INFO_CHECK,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.BaseInfoCheckRequest,
                MerchantProto.BaseInfoCheckResponse>(
                  serviceImpl, METHODID_BASE_INFO_CHECK)))
        .addMethod(METHOD_GET_BANK_AND_CNAP,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetBankAndCnapRequest,
                MerchantProto.GetBankAndCnapResponse>(
                  serviceImpl, METHODID_GET_BANK_AND_CNAP)))
        .addMethod(METHOD_GET_MER_PRODUCT_LIST,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetMerProductListRequest,
                MerchantProto.GetMerProductListResponse>(
                  serviceImpl, METHODID_GET_MER_PRODUCT_LIST)))
        .addMethod(METHOD_GET_SERVICE_INFO_BY_PARAMS,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetServiceInfoByParamsRequest,
                MerchantProto.MerchantResponse>(
                  serviceImpl, METHODID_GET_SERVICE_INFO_BY_PARAMS)))
        .addMethod(METHOD_CHECK_REGIST_RULES,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.CheckRegistRulesRequest,
                MerchantProto.MerchantResponse>(
                  serviceImpl, METHODID_CHECK_REGIST_RULES)))
        .addMethod(METHOD_ADD_MERCHANT,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.AddMerchantRequest,
                MerchantProto.MerchantResponse>(
                  serviceImpl, METHODID_ADD_MERCHANT)))
        .addMethod(METHOD_QUERY_MER_ITEM_DETAILS,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.DataQueryRequest,
                MerchantProto.DataQueryResponse>(
                  serviceImpl, METHODID_QUERY_MER_ITEM_DETAILS)))
        .addMethod(METHOD_GET_ACQ_MER_REC_SWITCH,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetAcqMerRecSwitchRequest,
                CommonProto.ResultStatus>(
                  serviceImpl, METHODID_GET_ACQ_MER_REC_SWITCH)))
        .addMethod(METHOD_GET_ACQ_MER_INFO_LIST,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetAcqMerInfoListRequest,
                MerchantProto.GetAcqMerInfoListResponse>(
                  serviceImpl, METHODID_GET_ACQ_MER_INFO_LIST)))
        .addMethod(METHOD_GET_ACQ_MER_INFO_DETAILS,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetAcqMerInfoDetailsRequest,
                MerchantProto.GetAcqMerInfoDetailsResponse>(
                  serviceImpl, METHODID_GET_ACQ_MER_INFO_DETAILS)))
        .addMethod(METHOD_ADD_ACQ_MER_INFO,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.AddAcqMerInfoRequest,
                CommonProto.ResultStatus>(
                  serviceImpl, METHODID_ADD_ACQ_MER_INFO)))
        .addMethod(METHOD_GET_ACQ_MER_MCC,
            asyncUnaryCall(
              new MerchantServiceMethodImpl<
                MerchantProto.GetAcqMerMccRequest,
                MerchantProto.GetAcqMerMccResponse>(
                  serviceImpl, METHODID_GET_ACQ_MER_MCC)))
        .build();
  }

  /**
   * Async client stub. Each method opens a new ClientCall on the stub's channel with its current
   * CallOptions and hands it to asyncUnaryCall. That sends the request once and delivers the
   * response or error to the given observer, and the method itself returns before the reply
   * arrives.
   */
  public static class MerAddServiceStub extends io.grpc.stub.AbstractStub<MerAddServiceStub>
      implements MerAddService {
    /**
     * Used only by newStub; this stub starts with the channel's default call options.
     */
    private MerAddServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerAddServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when it derives a copy with changed options, for example through
     * withDeadlineAfter. The copy keeps the concrete stub type and the original stub is left
     * unchanged.
     */
    @Override
    protected MerAddServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerAddServiceStub(channel, callOptions);
    }

    /**
     * getCallOptions is read per call, so a deadline set on this stub instance applies to each RPC
     * it starts.
     */
    @Override
    public void checkSettleAccountNo(MerchantProto.CheckSettleAccountNoRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.CheckSettleAccountNoResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHECK_SETTLE_ACCOUNT_NO, getCallOptions()), request, responseObserver);
    }

    @Override
    public void regAgeScope(MerchantProto.RegAgeScopeRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.RegAgeScopeResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_REG_AGE_SCOPE, getCallOptions()), request, responseObserver);
    }

    @Override
    public void baseInfoCheck(MerchantProto.BaseInfoCheckRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.BaseInfoCheckResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_BASE_INFO_CHECK, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getBankAndCnap(MerchantProto.GetBankAndCnapRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetBankAndCnapResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_BANK_AND_CNAP, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getMerProductList(MerchantProto.GetMerProductListRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetMerProductListResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_MER_PRODUCT_LIST, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getServiceInfoByParams(MerchantProto.GetServiceInfoByParamsRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SERVICE_INFO_BY_PARAMS, getCallOptions()), request, responseObserver);
    }

    @Override
    public void checkRegistRules(MerchantProto.CheckRegistRulesRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHECK_REGIST_RULES, getCallOptions()), request, responseObserver);
    }

    /**
     * A new ClientCall is created per invocation, so the same stub can start several addMerchant
     * calls side by side.
     */
    @Override
    public void addMerchant(MerchantProto.AddMerchantRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.MerchantResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_MERCHANT, getCallOptions()), request, responseObserver);
    }

    @Override
    public void queryMerItemDetails(MerchantProto.DataQueryRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.DataQueryResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_MER_ITEM_DETAILS, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAcqMerRecSwitch(MerchantProto.GetAcqMerRecSwitchRequest request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_REC_SWITCH, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAcqMerInfoList(MerchantProto.GetAcqMerInfoListRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerInfoListResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_INFO_LIST, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAcqMerInfoDetails(MerchantProto.GetAcqMerInfoDetailsRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerInfoDetailsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_INFO_DETAILS, getCallOptions()), request, responseObserver);
    }

    @Override
    public void addAcqMerInfo(MerchantProto.AddAcqMerInfoRequest request,
        io.grpc.stub.StreamObserver<CommonProto.ResultStatus> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_ACQ_MER_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * Last async method; like the others, any failure arrives through responseObserver.onError
     * rather than as an exception from this method.
     */
    @Override
    public void getAcqMerMcc(MerchantProto.GetAcqMerMccRequest request,
        io.grpc.stub.StreamObserver<MerchantProto.GetAcqMerMccResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_MCC, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub. blockingUnaryCall takes the channel, descriptor and options itself,
   * creates the call, sends the request and waits. A non-OK status is thrown to the caller as an
   * unchecked StatusRuntimeException instead of being returned.
   */
  public static class MerAddServiceBlockingStub extends io.grpc.stub.AbstractStub<MerAddServiceBlockingStub>
      implements MerAddServiceBlockingClient {
    private MerAddServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerAddServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Keeps copies made by AbstractStub typed as blocking stubs, so methods like withDeadlineAfter
     * still return a blocking client.
     */
    @Override
    protected MerAddServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerAddServiceBlockingStub(channel, callOptions);
    }

    /**
     * Unlike the async and future stubs, this method passes the channel rather than a ClientCall
     * and leaves creating the call to blockingUnaryCall.
     */
    @Override
    public MerchantProto.CheckSettleAccountNoResponse checkSettleAccountNo(MerchantProto.CheckSettleAccountNoRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CHECK_SETTLE_ACCOUNT_NO, getCallOptions(), request);
    }

    @Override
    public MerchantProto.RegAgeScopeResponse regAgeScope(MerchantProto.RegAgeScopeRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_REG_AGE_SCOPE, getCallOptions(), request);
    }

    @Override
    public MerchantProto.BaseInfoCheckResponse baseInfoCheck(MerchantProto.BaseInfoCheckRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_BASE_INFO_CHECK, getCallOptions(), request);
    }

    @Override
    public MerchantProto.GetBankAndCnapResponse getBankAndCnap(MerchantProto.GetBankAndCnapRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_BANK_AND_CNAP, getCallOptions(), request);
    }

    @Override
    public MerchantProto.GetMerProductListResponse getMerProductList(MerchantProto.GetMerProductListRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_MER_PRODUCT_LIST, getCallOptions(), request);
    }

    @Override
    public MerchantProto.MerchantResponse getServiceInfoByParams(MerchantProto.GetServiceInfoByParamsRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_SERVICE_INFO_BY_PARAMS, getCallOptions(), request);
    }

    @Override
    public MerchantProto.MerchantResponse checkRegistRules(MerchantProto.CheckRegistRulesRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CHECK_REGIST_RULES, getCallOptions(), request);
    }

    /**
     * Returns only after the server has answered, so the caller holds the MerchantResponse before
     * the next statement runs.
     */
    @Override
    public MerchantProto.MerchantResponse addMerchant(MerchantProto.AddMerchantRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ADD_MERCHANT, getCallOptions(), request);
    }

    @Override
    public MerchantProto.DataQueryResponse queryMerItemDetails(MerchantProto.DataQueryRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_QUERY_MER_ITEM_DETAILS, getCallOptions(), request);
    }

    @Override
    public CommonProto.ResultStatus getAcqMerRecSwitch(MerchantProto.GetAcqMerRecSwitchRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_ACQ_MER_REC_SWITCH, getCallOptions(), request);
    }

    @Override
    public MerchantProto.GetAcqMerInfoListResponse getAcqMerInfoList(MerchantProto.GetAcqMerInfoListRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_ACQ_MER_INFO_LIST, getCallOptions(), request);
    }

    @Override
    public MerchantProto.GetAcqMerInfoDetailsResponse getAcqMerInfoDetails(MerchantProto.GetAcqMerInfoDetailsRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_ACQ_MER_INFO_DETAILS, getCallOptions(), request);
    }

    /**
     * ResultStatus is returned as a plain message; a failed call throws instead of producing one.
     */
    @Override
    public CommonProto.ResultStatus addAcqMerInfo(MerchantProto.AddAcqMerInfoRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ADD_ACQ_MER_INFO, getCallOptions(), request);
    }

    @Override
    public MerchantProto.GetAcqMerMccResponse getAcqMerMcc(MerchantProto.GetAcqMerMccRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_ACQ_MER_MCC, getCallOptions(), request);
    }
  }

  /**
   * Future client stub. futureUnaryCall starts the call right away and returns a ListenableFuture
   * that completes with the response, or fails with the call's error.
   */
  public static class MerAddServiceFutureStub extends io.grpc.stub.AbstractStub<MerAddServiceFutureStub>
      implements MerAddServiceFutureClient {
    private MerAddServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerAddServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Keeps copies made by AbstractStub typed as future stubs, so derived stubs still return
     * futures.
     */
    @Override
    protected MerAddServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerAddServiceFutureStub(channel, callOptions);
    }

    /**
     * Nothing waits here. Callers attach listeners, or call get, which blocks until the server
     * answers.
     */
    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.CheckSettleAccountNoResponse> checkSettleAccountNo(
        MerchantProto.CheckSettleAccountNoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHECK_SETTLE_ACCOUNT_NO, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.RegAgeScopeResponse> regAgeScope(
        MerchantProto.RegAgeScopeRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_REG_AGE_SCOPE, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.BaseInfoCheckResponse> baseInfoCheck(
        MerchantProto.BaseInfoCheckRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_BASE_INFO_CHECK, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetBankAndCnapResponse> getBankAndCnap(
        MerchantProto.GetBankAndCnapRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_BANK_AND_CNAP, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetMerProductListResponse> getMerProductList(
        MerchantProto.GetMerProductListRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_MER_PRODUCT_LIST, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.MerchantResponse> getServiceInfoByParams(
        MerchantProto.GetServiceInfoByParamsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_SERVICE_INFO_BY_PARAMS, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.MerchantResponse> checkRegistRules(
        MerchantProto.CheckRegistRulesRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHECK_REGIST_RULES, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.MerchantResponse> addMerchant(
        MerchantProto.AddMerchantRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ADD_MERCHANT, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.DataQueryResponse> queryMerItemDetails(
        MerchantProto.DataQueryRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_MER_ITEM_DETAILS, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<CommonProto.ResultStatus> getAcqMerRecSwitch(
        MerchantProto.GetAcqMerRecSwitchRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_REC_SWITCH, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetAcqMerInfoListResponse> getAcqMerInfoList(
        MerchantProto.GetAcqMerInfoListRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_INFO_LIST, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetAcqMerInfoDetailsResponse> getAcqMerInfoDetails(
        MerchantProto.GetAcqMerInfoDetailsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_INFO_DETAILS, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<CommonProto.ResultStatus> addAcqMerInfo(
        MerchantProto.AddAcqMerInfoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ADD_ACQ_MER_INFO, getCallOptions()), request);
    }

    /**
     * Last future method, built the same way as the async stub's getAcqMerMcc except that the
     * reply goes into the returned future instead of an observer.
     */
    @Override
    public com.google.common.util.concurrent.ListenableFuture<MerchantProto.GetAcqMerMccResponse> getAcqMerMcc(
        MerchantProto.GetAcqMerMccRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_ACQ_MER_MCC, getCallOptions()), request);
    }
  }

  /**
   * Creates empty message instances for the nano marshallers. NanoUtils.marshaller asks its
   * factory for a fresh message when it parses bytes off the wire, and id picks the class. Each
   * descriptor's marshaller therefore needs a factory whose id names its own message type.
   */
  private static final class NanoMarshallerFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    /**
     * Ranges from 0 to 27 and is set once per marshaller in the descriptor initializers.
     */
    private final int id;

    NanoMarshallerFactory(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      // Stays null only until a case assigns it; an unknown id throws before the cast is reached.
      Object o = null;
      switch (id) {
      case 0:
        o = new MerchantProto.CheckSettleAccountNoRequest();
        break;
      case 1:
        o = new MerchantProto.CheckSettleAccountNoResponse();
        break;
      case 2:
        o = new MerchantProto.RegAgeScopeRequest();
        break;
      case 3:
        o = new MerchantProto.RegAgeScopeResponse();
        break;
      case 4:
        o = new MerchantProto.BaseInfoCheckRequest();
        break;
      case 5:
        o = new MerchantProto.BaseInfoCheckResponse();
        break;
      case 6:
        o = new MerchantProto.GetBankAndCnapRequest();
        break;
      case 7:
        o = new MerchantProto.GetBankAndCnapResponse();
        break;
      case 8:
        o = new MerchantProto.GetMerProductListRequest();
        break;
      case 9:
        o = new MerchantProto.GetMerProductListResponse();
        break;
      case 10:
        o = new MerchantProto.GetServiceInfoByParamsRequest();
        break;
      case 11:
        // Ids 11, 13 and 15 all reach MerchantResponse; they differ only in which descriptor holds
        // the factory.
        o = new MerchantProto.MerchantResponse();
        break;
      case 12:
        o = new MerchantProto.CheckRegistRulesRequest();
        break;
      case 13:
        o = new MerchantProto.MerchantResponse();
        break;
      case 14:
        o = new MerchantProto.AddMerchantRequest();
        break;
      case 15:
        o = new MerchantProto.MerchantResponse();
        break;
      case 16:
        o = new MerchantProto.DataQueryRequest();
        break;
      case 17:
        o = new MerchantProto.DataQueryResponse();
        break;
      case 18:
        o = new MerchantProto.GetAcqMerRecSwitchRequest();
        break;
      case 19:
        // A CommonProto type among MerchantProto ones; id 25 produces the same class for
        // addAcqMerInfo.
        o = new CommonProto.ResultStatus();
        break;
      case 20:
        o = new MerchantProto.GetAcqMerInfoListRequest();
        break;
      case 21:
        o = new MerchantProto.GetAcqMerInfoListResponse();
        break;
      case 22:
        o = new MerchantProto.GetAcqMerInfoDetailsRequest();
        break;
      case 23:
        o = new MerchantProto.GetAcqMerInfoDetailsResponse();
        break;
      case 24:
        o = new MerchantProto.AddAcqMerInfoRequest();
        break;
      case 25:
        o = new CommonProto.ResultStatus();
        break;
      case 26:
        o = new MerchantProto.GetAcqMerMccRequest();
        break;
      case 27:
        // Id 27, the response of getAcqMerMcc, is the highest id with a case.
        o = new MerchantProto.GetAcqMerMccResponse();
        break;
      // Any id outside 0 to 27 fails here. Only the descriptor initializers create factories, and
      // they pass ids in that range.
      default:
        throw new AssertionError();
      }
      // The cast is unchecked and erased at runtime. If a case produced the wrong class, the cast
      // would not catch it; the failure would come later, where the parsed message is used as its
      // declared type.
      return (T) o;
    }
  }
}
