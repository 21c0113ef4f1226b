/*
 * Defines the client and server plumbing for a unary gRPC service named grpc.TransApiService,
 * which has nine methods over nano protobuf messages. Each static MethodDescriptor pairs a full
 * method name with two marshallers, and each marshaller's NanoMessageFactory builds an empty
 * request or response instance chosen by a numeric message id. Clients get one of three stubs from
 * a Channel (callback, blocking or future), and all three start calls through the same shared
 * descriptors. Servers pass a TransApi implementation to bindService, which registers each
 * descriptor with a MethodHandlers whose method index routes the incoming request back to the
 * matching TransApi method. The method indexes and message ids must stay in step with the
 * descriptors and switches that read them.
 */
package app.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holds only static members and nested types, so everything is reached as TransApiGrpc.something
 * rather than through an instance.
 */
public class TransApiGrpc {

  /**
   * Private, so no instance can exist; all state lives in the static descriptors below.
   */
  private TransApiGrpc() {}

  /**
   * bindService registers every descriptor under this name, while each descriptor spells the
   * service name as a literal string, so the two must agree for incoming calls to be routed to
   * these methods.
   */
  public static final String SERVICE_NAME = "grpc.TransApiService";

  /**
   * Method indexes are passed from bindService into each MethodHandlers and select the branch in
   * its unary invoke switch: index 0 is getTrans and index 8 is queryTransAggregateSum, in
   * descriptor order. They must stay distinct because they are used as switch case labels.
   */
  private static final int METHOD_INDEX_0 = 0;
  private static final int METHOD_INDEX_1 = 1;
  private static final int METHOD_INDEX_2 = 2;
  private static final int METHOD_INDEX_3 = 3;
  private static final int METHOD_INDEX_4 = 4;
  private static final int METHOD_INDEX_5 = 5;
  private static final int METHOD_INDEX_6 = 6;
  private static final int METHOD_INDEX_7 = 7;
  private static final int METHOD_INDEX_8 = 8;

  /**
   * Despite its name, this value 17 serves as the message id for the queryTransAggregateSum
   * response: that descriptor passes it to NanoMessageFactory, and the factory's switch maps 17 to
   * an empty TradeListResponse.
   */
  private static final int MESSAGE_TYPE_LIMIT = 17;
  
  /**
   * Each request marshaller and each response marshaller gets its own message id, and
   * NanoMessageFactory.newInstance switches on that id to pick the class to create. Every id after
   * the first is the previous one plus 1, so the chain runs 0 through 16. Inserting a new id
   * shifts every later one, which is harmless as long as all ids stay distinct; the compiler
   * rejects duplicates because they would become repeated case labels.
   */
  private static final int GET_TRANS_REQUEST_ID = 0;
  private static final int GET_TRANS_RESPONSE_ID = 1;
  /**
   * Worked chain: GET_TRANS_RESPONSE_ID is 1, so this id is 2 and the day-trans response is 3. The
   * day-profit pair follows as 4 and 5, profit as 6 and 7, and every-day profit as 8 and 9.
   */
  private static final int GET_DAY_TRANS_REQUEST_ID = GET_TRANS_RESPONSE_ID + 1;
  private static final int GET_DAY_TRANS_RESPONSE_ID = GET_DAY_TRANS_REQUEST_ID + 1;
  private static final int GET_DAY_PROFIT_REQUEST_ID = GET_DAY_TRANS_RESPONSE_ID + 1;
  private static final int GET_DAY_PROFIT_RESPONSE_ID = GET_DAY_PROFIT_REQUEST_ID + 1;
  private static final int GET_PROFIT_REQUEST_ID = GET_DAY_PROFIT_RESPONSE_ID + 1;
  private static final int GET_PROFIT_RESPONSE_ID = GET_PROFIT_REQUEST_ID + 1;
  private static final int GET_EVERY_DAY_PROFIT_REQUEST_ID = GET_PROFIT_RESPONSE_ID + 1;
  private static final int GET_EVERY_DAY_PROFIT_RESPONSE_ID = GET_EVERY_DAY_PROFIT_REQUEST_ID + 1;
  /**
   * Continuing the chain: the by-supper request and response are 10 and 11, trans details 12 and
   * 13, aggregate 14 and 15, and the aggregate-sum request 16. The value 17 from
   * MESSAGE_TYPE_LIMIT completes the aggregate-sum pair.
   */
  private static final int QUERY_TRANS_BY_SUPPER_REQUEST_ID = GET_EVERY_DAY_PROFIT_RESPONSE_ID + 1;
  private static final int QUERY_TRANS_BY_SUPPER_RESPONSE_ID = QUERY_TRANS_BY_SUPPER_REQUEST_ID + 1;
  private static final int QUERY_TRANSDETAILS_REQUEST_ID = QUERY_TRANS_BY_SUPPER_RESPONSE_ID + 1;
  private static final int QUERY_TRANSDETAILS_RESPONSE_ID = QUERY_TRANSDETAILS_REQUEST_ID + 1;
  private static final int QUERY_TRANS_AGGREGATE_REQUEST_ID = QUERY_TRANSDETAILS_RESPONSE_ID + 1;
  private static final int QUERY_TRANS_AGGREGATE_RESPONSE_ID = QUERY_TRANS_AGGREGATE_REQUEST_ID + 1;
  private static final int QUERY_TRANS_AGGREGATE_SUM_REQUEST_ID = QUERY_TRANS_AGGREGATE_RESPONSE_ID + 1;
  

  /**
   * Descriptor for getTrans, a unary call whose full name is grpc.TransApiService/getTrans;
   * generateFullMethodName joins the service and method names with a slash. Through ids 0 and 1,
   * the request marshaller gets a fresh TransRequest to parse into and the response marshaller
   * gets a fresh TransResponse. All three stubs and bindService share this one static instance.
   */
  public static final MethodDescriptor<AgentRequest.TransRequest,
      AgentRequest.TransResponse> getTransMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getTrans"),
          NanoUtils.<AgentRequest.TransRequest>marshaller(
              new NanoMessageFactory<AgentRequest.TransRequest>(GET_TRANS_REQUEST_ID)),
          NanoUtils.<AgentRequest.TransResponse>marshaller(
              new NanoMessageFactory<AgentRequest.TransResponse>(GET_TRANS_RESPONSE_ID)));
  
  /**
   * Same shape as getTrans with the same request type, but the reply is a DayTransResponse. Ids 2
   * and 3 produce the right classes because the factory also maps the day-trans request id to
   * TransRequest.
   */
  public static final MethodDescriptor<AgentRequest.TransRequest,
      AgentRequest.DayTransResponse> getDayTransMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getDayTrans"),
          NanoUtils.<AgentRequest.TransRequest>marshaller(
              new NanoMessageFactory<AgentRequest.TransRequest>(GET_DAY_TRANS_REQUEST_ID)),
          NanoUtils.<AgentRequest.DayTransResponse>marshaller(
              new NanoMessageFactory<AgentRequest.DayTransResponse>(GET_DAY_TRANS_RESPONSE_ID)));


  /**
   * Unary getDayProfit: TransRequest in and DayProfitResponse out, through factory ids 4 and 5.
   */
  public static final MethodDescriptor<AgentRequest.TransRequest,
      AgentRequest.DayProfitResponse> getDayProfitMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getDayProfit"),
          NanoUtils.<AgentRequest.TransRequest>marshaller(
              new NanoMessageFactory<AgentRequest.TransRequest>(GET_DAY_PROFIT_REQUEST_ID)),
          NanoUtils.<AgentRequest.DayProfitResponse>marshaller(
              new NanoMessageFactory<AgentRequest.DayProfitResponse>(GET_DAY_PROFIT_RESPONSE_ID)));


  /**
   * Unary getProfit: TransRequest in and ProfitResponse out, through factory ids 6 and 7.
   */
  public static final MethodDescriptor<AgentRequest.TransRequest,
      AgentRequest.ProfitResponse> getProfitMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getProfit"),
          NanoUtils.<AgentRequest.TransRequest>marshaller(
              new NanoMessageFactory<AgentRequest.TransRequest>(GET_PROFIT_REQUEST_ID)),
          NanoUtils.<AgentRequest.ProfitResponse>marshaller(
              new NanoMessageFactory<AgentRequest.ProfitResponse>(GET_PROFIT_RESPONSE_ID)));


  /**
   * Unary getEveryDayProfit: TransRequest in and EveryDayProfitResponse out, through factory ids 8
   * and 9.
   */
  public static final MethodDescriptor<AgentRequest.TransRequest,
      AgentRequest.EveryDayProfitResponse> getEveryDayProfitMethod =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getEveryDayProfit"),
          NanoUtils.<AgentRequest.TransRequest>marshaller(
              new NanoMessageFactory<AgentRequest.TransRequest>(GET_EVERY_DAY_PROFIT_REQUEST_ID)),
          NanoUtils.<AgentRequest.EveryDayProfitResponse>marshaller(
              new NanoMessageFactory<AgentRequest.EveryDayProfitResponse>(GET_EVERY_DAY_PROFIT_RESPONSE_ID)));

  
  /**
   * Unary queryTransBySupper is the first descriptor whose request is a TradeQueryRequest; ids 10
   * and 11 yield that request and a BySupperResponse.
   */
  public static final MethodDescriptor<AgentRequest.TradeQueryRequest,
    AgentRequest.BySupperResponse> queryTransBySupperMethod =
    MethodDescriptor.create(
        MethodDescriptor.MethodType.UNARY,
        MethodDescriptor.generateFullMethodName(
            "grpc.TransApiService", "queryTransBySupper"),
        NanoUtils.<AgentRequest.TradeQueryRequest>marshaller(
            new NanoMessageFactory<AgentRequest.TradeQueryRequest>(QUERY_TRANS_BY_SUPPER_REQUEST_ID)),
        NanoUtils.<AgentRequest.BySupperResponse>marshaller(
            new NanoMessageFactory<AgentRequest.BySupperResponse>(QUERY_TRANS_BY_SUPPER_RESPONSE_ID)));
  
  /**
   * Unary queryTransdetails is the only method that takes a TradeDetailRequest, paired with a
   * TradeDetailResponse through ids 12 and 13.
   */
  public static final MethodDescriptor<AgentRequest.TradeDetailRequest,
    AgentRequest.TradeDetailResponse> queryTransdetailsMethod =
    MethodDescriptor.create(
        MethodDescriptor.MethodType.UNARY,
        MethodDescriptor.generateFullMethodName(
            "grpc.TransApiService", "queryTransdetails"),
        NanoUtils.<AgentRequest.TradeDetailRequest>marshaller(
            new NanoMessageFactory<AgentRequest.TradeDetailRequest>(QUERY_TRANSDETAILS_REQUEST_ID)),
        NanoUtils.<AgentRequest.TradeDetailResponse>marshaller(
            new NanoMessageFactory<AgentRequest.TradeDetailResponse>(QUERY_TRANSDETAILS_RESPONSE_ID)));

  
  /**
   * Unary queryTransAggregate: TradeQueryRequest in and TradeListResponse out, through ids 14 and
   * 15.
   */
  public static final MethodDescriptor<AgentRequest.TradeQueryRequest,
    AgentRequest.TradeListResponse> queryTransAggregateMethod =
    MethodDescriptor.create(
        MethodDescriptor.MethodType.UNARY,
        MethodDescriptor.generateFullMethodName(
            "grpc.TransApiService", "queryTransAggregate"),
        NanoUtils.<AgentRequest.TradeQueryRequest>marshaller(
            new NanoMessageFactory<AgentRequest.TradeQueryRequest>(QUERY_TRANS_AGGREGATE_REQUEST_ID)),
        NanoUtils.<AgentRequest.TradeListResponse>marshaller(
            new NanoMessageFactory<AgentRequest.TradeListResponse>(QUERY_TRANS_AGGREGATE_RESPONSE_ID)));

  
  /**
   * Uses the same request and response types as queryTransAggregate but has a separate method
   * name, so the server routes it to queryTransAggregateSum. Its response marshaller uses id 17
   * (MESSAGE_TYPE_LIMIT), which the factory also maps to TradeListResponse.
   */
  public static final MethodDescriptor<AgentRequest.TradeQueryRequest,
    AgentRequest.TradeListResponse> queryTransAggregateSumMethod =
    MethodDescriptor.create(
        MethodDescriptor.MethodType.UNARY,
        MethodDescriptor.generateFullMethodName(
            "grpc.TransApiService", "queryTransAggregateSum"),
        NanoUtils.<AgentRequest.TradeQueryRequest>marshaller(
            new NanoMessageFactory<AgentRequest.TradeQueryRequest>(QUERY_TRANS_AGGREGATE_SUM_REQUEST_ID)),
        NanoUtils.<AgentRequest.TradeListResponse>marshaller(
            new NanoMessageFactory<AgentRequest.TradeListResponse>(MESSAGE_TYPE_LIMIT)));

  
  /**
   * Returns the callback stub, whose calls return at once and report the reply or error to the
   * StreamObserver passed in. The stub carries default CallOptions until an AbstractStub
   * with-method builds a copy.
   */
  public static TransApiStub newStub(Channel channel) {
    return new TransApiStub(channel);
  }

  /**
   * Returns the blocking stub, whose calls hold the calling thread until the reply arrives or the
   * call fails.
   */
  public static TransApiBlockingStub newBlockingStub(Channel channel) {
    return new TransApiBlockingStub(channel);
  }

  
  /**
   * Returns the future stub, whose calls return a ListenableFuture that completes with the reply
   * or fails with the call's error.
   */
  public static TransApiFutureStub newFutureStub(Channel channel) {
    return new TransApiFutureStub(channel);
  }
  
  /**
   * Server-side contract: bindService takes an implementation of this interface, and
   * MethodHandlers calls into it. Each method receives a parsed request and must finish its unary
   * call through the observer, normally with one onNext followed by onCompleted, or with onError.
   * The client gets no result until one of these happens.
   */
  public static interface TransApi {
    public void getTrans(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.TransResponse> responseObserver);
    public void getDayTrans(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.DayTransResponse> responseObserver);
    public void getDayProfit(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.DayProfitResponse> responseObserver);
    public void getProfit(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.ProfitResponse> responseObserver);
    public void getEveryDayProfit(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.EveryDayProfitResponse> responseObserver);
    public void queryTransBySupper(AgentRequest.TradeQueryRequest request,
        StreamObserver<AgentRequest.BySupperResponse> responseObserver);
    public void queryTransdetails(AgentRequest.TradeDetailRequest request,
        StreamObserver<AgentRequest.TradeDetailResponse> responseObserver);
    public void queryTransAggregate(AgentRequest.TradeQueryRequest request,
        StreamObserver<AgentRequest.TradeListResponse> responseObserver);
    public void queryTransAggregateSum(AgentRequest.TradeQueryRequest request,
        StreamObserver<AgentRequest.TradeListResponse> responseObserver);
  }
  
  /**
   * Synchronous client view implemented by TransApiBlockingStub; each method returns the single
   * reply of its unary call.
   */
  public static interface TransApiBlockingClient {
    public AgentRequest.TransResponse getTrans(AgentRequest.TransRequest request);
    public AgentRequest.DayTransResponse getDayTrans(AgentRequest.TransRequest request);
    public AgentRequest.DayProfitResponse getDayProfit(AgentRequest.TransRequest request);
    public AgentRequest.ProfitResponse getProfit(AgentRequest.TransRequest request);
    public AgentRequest.EveryDayProfitResponse getEveryDayProfit(AgentRequest.TransRequest request);
    public AgentRequest.BySupperResponse queryTransBySupper(AgentRequest.TradeQueryRequest request);
    public AgentRequest.TradeDetailResponse queryTransdetails(AgentRequest.TradeDetailRequest request);
    public AgentRequest.TradeListResponse queryTransAggregate(AgentRequest.TradeQueryRequest request);
    public AgentRequest.TradeListResponse queryTransAggregateSum(AgentRequest.TradeQueryRequest request);
  }
  
  /**
   * Asynchronous client view implemented by TransApiFutureStub; each method starts the call and
   * returns a future of its single reply.
   */
  public static interface TransApiFutureClient {
    public ListenableFuture<AgentRequest.TransResponse> getTrans(AgentRequest.TransRequest request);
    public ListenableFuture<AgentRequest.DayTransResponse> getDayTrans(AgentRequest.TransRequest request);
    public ListenableFuture<AgentRequest.DayProfitResponse> getDayProfit(AgentRequest.TransRequest request);
    public ListenableFuture<AgentRequest.ProfitResponse> getProfit(AgentRequest.TransRequest request);
    public ListenableFuture<AgentRequest.EveryDayProfitResponse> getEveryDayProfit(AgentRequest.TransRequest request);
    public ListenableFuture<AgentRequest.BySupperResponse> queryTransBySupper(AgentRequest.TradeQueryRequest request);
    public ListenableFuture<AgentRequest.TradeDetailResponse> queryTransdetails(AgentRequest.TradeDetailRequest request);
    public ListenableFuture<AgentRequest.TradeListResponse> queryTransAggregate(AgentRequest.TradeQueryRequest request);
    public ListenableFuture<AgentRequest.TradeListResponse> queryTransAggregateSum(AgentRequest.TradeQueryRequest request);
  }
  
  /**
   * Callback-style client. It keeps the Channel and CallOptions through AbstractStub, and every
   * method builds a new ClientCall from the shared descriptor with those options.
   */
  public static class TransApiStub extends AbstractStub<TransApiStub>
      implements TransApi {
    /**
     * The constructors are private: clients get this stub from newStub, and derived copies come
     * from build.
     */
    private TransApiStub(Channel channel) {
      super(channel);
    }

    private TransApiStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public void getTrans(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.TransResponse> responseObserver) {
      // A fresh call is created on each invocation because a ClientCall serves only one RPC.
      // asyncUnaryCall sends the request, half-closes, and passes the reply or failure to
      // responseObserver without blocking.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTransMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getDayTrans(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.DayTransResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDayTransMethod, getCallOptions()), request, responseObserver);
    }
    
    @Override
    public void getDayProfit(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.DayProfitResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDayProfitMethod, getCallOptions()), request, responseObserver);
    }
    
    @Override
    public void getProfit(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.ProfitResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProfitMethod, getCallOptions()), request, responseObserver);
    }
    
    @Override
    public void getEveryDayProfit(AgentRequest.TransRequest request,
        StreamObserver<AgentRequest.EveryDayProfitResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEveryDayProfitMethod, getCallOptions()), request, responseObserver);
    }
    
    @Override
    public void queryTransBySupper(AgentRequest.TradeQueryRequest request,
        StreamObserver<AgentRequest.BySupperResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(queryTransBySupperMethod, getCallOptions()), request, responseObserver);
    }
    
    @Override
    public void queryTransdetails(AgentRequest.TradeDetailRequest request,
        StreamObserver<AgentRequest.TradeDetailResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(queryTransdetailsMethod, getCallOptions()), request, responseObserver);
    }
    
    @Override
    public void queryTransAggregate(AgentRequest.TradeQueryRequest request,
        StreamObserver<AgentRequest.TradeListResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(queryTransAggregateMethod, getCallOptions()), request, responseObserver);
    }
    
    /**
     * Differs from queryTransAggregate only in its descriptor, which is what makes the server
     * dispatch it to a different handler.
     */
    @Override
    public void queryTransAggregateSum(AgentRequest.TradeQueryRequest request,
        StreamObserver<AgentRequest.TradeListResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(queryTransAggregateSumMethod, getCallOptions()), request, responseObserver);
    }

    /**
     * AbstractStub calls this when a with-method, such as one setting a deadline, is applied. It
     * returns a new stub on the same channel with the new options and leaves this one unchanged.
     */
    @Override
    protected TransApiStub build(Channel channel, CallOptions callOptions) {
      return new TransApiStub(channel, callOptions);
    }
  }
  
  /**
   * Blocking client that handles the channel and options the same way as TransApiStub, but each
   * call waits for its result.
   */
  public static class TransApiBlockingStub extends AbstractStub<TransApiBlockingStub>
      implements TransApiBlockingClient {
    private TransApiBlockingStub(Channel channel) {
      super(channel);
    }

    private TransApiBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public AgentRequest.TransResponse getTrans(AgentRequest.TransRequest request) {
      // blockingUnaryCall creates the call from the channel and descriptor, waits for the reply,
      // and throws a StatusRuntimeException when the call ends with a non-OK status. Callers
      // therefore handle failure by catching that exception, not by checking the return value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getTransMethod, getCallOptions(), request);
    }

    @Override
    public AgentRequest.DayTransResponse getDayTrans(AgentRequest.TransRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getDayTransMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.DayProfitResponse getDayProfit(AgentRequest.TransRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getDayProfitMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.ProfitResponse getProfit(AgentRequest.TransRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getProfitMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.EveryDayProfitResponse getEveryDayProfit(AgentRequest.TransRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getEveryDayProfitMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.BySupperResponse queryTransBySupper(AgentRequest.TradeQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), queryTransBySupperMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.TradeDetailResponse queryTransdetails(AgentRequest.TradeDetailRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), queryTransdetailsMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.TradeListResponse queryTransAggregate(AgentRequest.TradeQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), queryTransAggregateMethod, getCallOptions(), request);
    }
    
    @Override
    public AgentRequest.TradeListResponse queryTransAggregateSum(AgentRequest.TradeQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), queryTransAggregateSumMethod, getCallOptions(), request);
    }
    
    /**
     * Rebuilds a blocking stub with updated options, so that with-methods return this type rather
     * than the base stub.
     */
    @Override
    protected TransApiBlockingStub build(Channel channel, CallOptions callOptions) {
      return new TransApiBlockingStub(channel, callOptions);
    }
  }
  
  /**
   * Future-based client that shares its descriptors and options handling with the other two stubs.
   */
  public static class TransApiFutureStub extends AbstractStub<TransApiFutureStub>
      implements TransApiFutureClient {
    private TransApiFutureStub(Channel channel) {
      super(channel);
    }

    private TransApiFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public ListenableFuture<AgentRequest.TransResponse> getTrans(
        AgentRequest.TransRequest request) {
      // futureUnaryCall starts the call and returns immediately; cancelling the returned future
      // also cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getTransMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<AgentRequest.DayTransResponse> getDayTrans(
        AgentRequest.TransRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDayTransMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.DayProfitResponse> getDayProfit(
        AgentRequest.TransRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDayProfitMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.ProfitResponse> getProfit(
        AgentRequest.TransRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getProfitMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.EveryDayProfitResponse> getEveryDayProfit(
        AgentRequest.TransRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getEveryDayProfitMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.BySupperResponse> queryTransBySupper(
        AgentRequest.TradeQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(queryTransBySupperMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.TradeDetailResponse> queryTransdetails(
        AgentRequest.TradeDetailRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(queryTransdetailsMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.TradeListResponse> queryTransAggregate(
        AgentRequest.TradeQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(queryTransAggregateMethod, getCallOptions()), request);
    }
    
    @Override
    public ListenableFuture<AgentRequest.TradeListResponse> queryTransAggregateSum(
        AgentRequest.TradeQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(queryTransAggregateSumMethod, getCallOptions()), request);
    }
    
    /**
     * Rebuilds a future stub with new call options, as the other build methods do.
     */
    @Override
    protected TransApiFutureStub build(Channel channel, CallOptions callOptions) {
      return new TransApiFutureStub(channel, callOptions);
    }
  }

  /**
   * Builds the server definition that registers all nine descriptors under SERVICE_NAME. Each
   * method gets its own MethodHandlers holding the shared implementation plus a method index.
   * asyncUnaryCall adapts that handler to a server call handler that reads one request and then
   * calls invoke. Each index must match the switch case that calls the method named by its
   * descriptor; otherwise requests reach the wrong method, and where request types differ, the
   * cast in invoke throws.
   */
  public static ServerServiceDefinition bindService(
      final TransApi serviceImpl) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(getTransMethod, ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                AgentRequest.TransRequest,
                AgentRequest.TransResponse>(
                    serviceImpl, METHOD_INDEX_0)))
        .addMethod(getDayTransMethod, ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    AgentRequest.TransRequest,
                    AgentRequest.DayTransResponse>(
                        serviceImpl, METHOD_INDEX_1)))
        .addMethod(getDayProfitMethod, ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    AgentRequest.TransRequest,
                    AgentRequest.DayProfitResponse>(
                        serviceImpl, METHOD_INDEX_2)))
        .addMethod(getProfitMethod, ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    AgentRequest.TransRequest,
                    AgentRequest.ProfitResponse>(
                        serviceImpl, METHOD_INDEX_3)))
        .addMethod(getEveryDayProfitMethod, ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                    AgentRequest.TransRequest,
                    AgentRequest.EveryDayProfitResponse>(
                        serviceImpl, METHOD_INDEX_4)))
        .addMethod(queryTransBySupperMethod, ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                AgentRequest.TradeQueryRequest,
                AgentRequest.BySupperResponse>(
                    serviceImpl, METHOD_INDEX_5)))
        .addMethod(queryTransdetailsMethod, ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                AgentRequest.TradeDetailRequest,
                AgentRequest.TradeDetailResponse>(
                    serviceImpl, METHOD_INDEX_6)))
        .addMethod(queryTransAggregateMethod, ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                AgentRequest.TradeQueryRequest,
                AgentRequest.TradeListResponse>(
                    serviceImpl, METHOD_INDEX_7)))
        .addMethod(queryTransAggregateSumMethod, ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                AgentRequest.TradeQueryRequest,
                AgentRequest.TradeListResponse>(
                    serviceImpl, METHOD_INDEX_8)))
        .build();
  }
  
  /**
   * A single server handler type that implements all four gRPC handler shapes and dispatches by
   * methodId. Only the unary invoke is reached here, because bindService wraps every handler with
   * asyncUnaryCall.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Shared by every handler built in bindService; a handler keeps only this reference and its
     * index, so it holds no per-call state.
     */
    private final TransApi serviceImpl;
    /**
     * One of METHOD_INDEX_0 through METHOD_INDEX_8, fixed at construction and read by invoke.
     */
    private final int methodId;

    public MethodHandlers(TransApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. The descriptor's request marshaller has already parsed the request, so
     * each cast matches the method's declared type as long as the index agrees with the descriptor
     * it was registered with. The unchecked observer casts only re-type the generic parameter and
     * cannot fail at runtime.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHOD_INDEX_0:
          serviceImpl.getTrans((AgentRequest.TransRequest) request,
              (io.grpc.stub.StreamObserver<AgentRequest.TransResponse>) responseObserver);
          break;
        case METHOD_INDEX_1:
          serviceImpl.getDayTrans((AgentRequest.TransRequest) request,
              (io.grpc.stub.StreamObserver<AgentRequest.DayTransResponse>) responseObserver);
          break;
        case METHOD_INDEX_2:
          serviceImpl.getDayProfit((AgentRequest.TransRequest) request,
             (io.grpc.stub.StreamObserver<AgentRequest.DayProfitResponse>) responseObserver);
          break;
        case METHOD_INDEX_3:
          serviceImpl.getProfit((AgentRequest.TransRequest) request,
             (io.grpc.stub.StreamObserver<AgentRequest.ProfitResponse>) responseObserver);
          break;
        case METHOD_INDEX_4:
          serviceImpl.getEveryDayProfit((AgentRequest.TransRequest) request,
             (io.grpc.stub.StreamObserver<AgentRequest.EveryDayProfitResponse>) responseObserver);
          break;
        case METHOD_INDEX_5:
          serviceImpl.queryTransBySupper((AgentRequest.TradeQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentRequest.BySupperResponse>) responseObserver);
          break;
        case METHOD_INDEX_6:
          serviceImpl.queryTransdetails((AgentRequest.TradeDetailRequest) request,
              (io.grpc.stub.StreamObserver<AgentRequest.TradeDetailResponse>) responseObserver);
          break;
        case METHOD_INDEX_7:
          serviceImpl.queryTransAggregate((AgentRequest.TradeQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentRequest.TradeListResponse>) responseObserver);
          break;
        case METHOD_INDEX_8:
          serviceImpl.queryTransAggregateSum((AgentRequest.TradeQueryRequest) request,
              (io.grpc.stub.StreamObserver<AgentRequest.TradeListResponse>) responseObserver);
          break;
        // bindService never passes an index outside 0 to 8, so reaching this branch means the
        // index table and this switch have drifted apart.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point, required by the client-streaming and bidi-streaming interfaces. No
     * method of this service is streaming, so the switch has only a default and any call here
     * throws AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }
  
  // Creates an empty message of the type registered under the given message id.
  private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
    
    /**
     * Message id chosen by the descriptor that created this factory. Each marshaller has its own
     * factory, so the request and response marshallers of the same method hold different ids.
     */
    private final int messageId;
    
    /**
     * Stores the id unchecked; an id that is missing from the switch in newInstance is only
     * detected when the marshaller parses a message.
     */
    NanoMessageFactory(int id) {
      messageId = id;
    }
    
    /**
     * The nano marshaller calls this each time it parses a message, so it returns a new empty
     * instance on every call. The unchecked cast to T holds only when the descriptor's type
     * parameter matches the class this switch creates for the id; for example, id 15 creates a
     * TradeListResponse for the queryTransAggregate response marshaller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      // Starts as null, but every case either assigns it or throws, so the return never casts
      // null.
      MessageNano nano = null;
      switch(messageId) {
        case GET_TRANS_REQUEST_ID:
          nano = new AgentRequest.TransRequest();
          break;
        case GET_TRANS_RESPONSE_ID:
          nano = new AgentRequest.TransResponse();
          break;
        // The request ids of the five TransRequest methods (0, 2, 4, 6 and 8) all create a
        // TransRequest; the ids differ only so that each marshaller has its own.
        case GET_DAY_TRANS_REQUEST_ID:
          nano = new AgentRequest.TransRequest();
          break; 
        case GET_DAY_TRANS_RESPONSE_ID:
          nano = new AgentRequest.DayTransResponse();
          break;
        case GET_DAY_PROFIT_REQUEST_ID:
          nano = new AgentRequest.TransRequest();
          break; 
        case GET_DAY_PROFIT_RESPONSE_ID:
          nano = new AgentRequest.DayProfitResponse();
          break;
        case GET_PROFIT_REQUEST_ID:
          nano = new AgentRequest.TransRequest();
          break; 
        case GET_PROFIT_RESPONSE_ID:
          nano = new AgentRequest.ProfitResponse();
          break;
        case GET_EVERY_DAY_PROFIT_REQUEST_ID:
          nano = new AgentRequest.TransRequest();
          break; 
        case GET_EVERY_DAY_PROFIT_RESPONSE_ID:
          nano = new AgentRequest.EveryDayProfitResponse();
          break;
        // Ids 10, 14 and 16 all create a TradeQueryRequest, because the by-supper, aggregate and
        // aggregate-sum methods share that request type.
        case QUERY_TRANS_BY_SUPPER_REQUEST_ID:
          nano = new AgentRequest.TradeQueryRequest();
          break;
        case QUERY_TRANS_BY_SUPPER_RESPONSE_ID:
          nano = new AgentRequest.BySupperResponse();
          break;
        case QUERY_TRANSDETAILS_REQUEST_ID:
          nano = new AgentRequest.TradeDetailRequest();
          break;
        case QUERY_TRANSDETAILS_RESPONSE_ID:
          nano = new AgentRequest.TradeDetailResponse();
          break;
        case QUERY_TRANS_AGGREGATE_REQUEST_ID:
          nano = new AgentRequest.TradeQueryRequest();
          break;
        case QUERY_TRANS_AGGREGATE_RESPONSE_ID:
          nano = new AgentRequest.TradeListResponse();
          break;
        case QUERY_TRANS_AGGREGATE_SUM_REQUEST_ID:
          nano = new AgentRequest.TradeQueryRequest();
          break;
        // Id 17, used by the queryTransAggregateSum response marshaller, creates the same
        // TradeListResponse as id 15.
        case MESSAGE_TYPE_LIMIT:
          nano = new AgentRequest.TradeListResponse();
          break;
        // Any id not listed above fails here with an AssertionError at parse time.
        default:
          throw new AssertionError();
      }
      // The cast is unchecked, so a mismatched id would only fail later, where the caller uses the
      // message as T.
      return (T) nano;
    }
  }
  
}
