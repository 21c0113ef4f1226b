/*
 * Fetches the details of one merchant entry by its acqIntoNo over gRPC and hands them to a
 * caller-supplied AcqIntoCallback. Callers build an instance through AcqIntoBuilder, whose tag,
 * number and callback the private constructor copies, and then call execute. execute gives
 * NetworkTaskManager a task with two parts. runOnChannel sends the request through a blocking stub
 * with a 5-second deadline. onResult maps the response to onSuccess or onFailure and passes the
 * tag back unchanged, so one callback can tell calls apart.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商户入驻详情
 * 获取特定的入驻商户详情信息
 *
 */
public final class AcqIntoQuery {

	/**
	 * Opaque value echoed back as the first argument of every callback; this class never reads it
	 * otherwise.
	 */
	private Object tag;
	/**
	 * The empty default is overwritten by the constructor, so this holds null when the builder's
	 * setAcqIntoNo was never called.
	 */
	private String acqIntoNo="";
	private AcqIntoCallback callback;


	public static AcqIntoBuilder builder(){
		return new AcqIntoBuilder();
	}

	/**
	 * Throws before any network work if no callback was set, since every branch of onResult calls
	 * it.
	 */
	public void execute(){
		if (callback == null) {
			throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
		}
		NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,ServerConfig.currentChannelId,0, new NetworkTaskManager.ChannelTask<MerchantProto.GetAcqMerInfoDetailsResponse>() {
			@Override
			public MerchantProto.GetAcqMerInfoDetailsResponse runOnChannel(ManagedChannel channel, int taskType) {
				// The deadline is measured from stub creation here, so each run gets its own
				// 5-second budget.
				MerAddServiceGrpc.MerAddServiceBlockingStub stub = MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
				MerchantProto.GetAcqMerInfoDetailsRequest request = new MerchantProto.GetAcqMerInfoDetailsRequest();
				request.acqIntoNo = acqIntoNo;
				return stub.getAcqMerInfoDetails(request);
			}

			@Override
			public void onResult(MerchantProto.GetAcqMerInfoDetailsResponse result, int taskType) {
				// A null result is reported to the caller through onFailure.
				if (result == null) {
					callback.onFailure(tag, "系统繁忙，请稍后重试");
					return;
				}
				// A disabled status is a server refusal; its name field is passed on as the error
				// message.
				if (!result.status.enabled) {
					callback.onFailure(tag,result.status.name);
				} else {
					MerchantProto.MerchantEntryInfo entryInfo = result.entryInfo;
					// Arrays.asList wraps the response array as a fixed-size list view, so callers
					// cannot add or remove items.
					List<MerchantProto.AcqMerFileInfo> infoList = Arrays.asList(result.infos);
					callback.onSuccess(tag,entryInfo,infoList);
				}
			}
		});
	}

	private AcqIntoQuery(AcqIntoBuilder builder){
		this.tag = builder.tag;
		this.acqIntoNo = builder.acqIntoNo;
		this.callback = builder.callback;
	}

	public interface AcqIntoCallback{
		void onSuccess(Object tag,MerchantProto.MerchantEntryInfo entryInfo, List<MerchantProto.AcqMerFileInfo> infoList );
		void onFailure(Object tag,String errorMessage);
	}

	public static class AcqIntoBuilder{

		private Object tag;
		private String acqIntoNo;
		private AcqIntoCallback callback;

		public AcqIntoBuilder() {
		}


		public AcqIntoQuery build(){
			return new AcqIntoQuery(this);
		}

		public AcqIntoBuilder setAcqIntoNo(String acqIntoNo) {
			this.acqIntoNo = acqIntoNo;
			return this;
		}

		public AcqIntoBuilder setCallback(@NonNull AcqIntoCallback resultCallBack) {
			this.callback = resultCallBack;
			return this;
		}

		public AcqIntoBuilder setTag(Object tag) {
			this.tag = tag;
			return this;
		}
	}

}
