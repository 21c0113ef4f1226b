/*
 * Fetches a list of sections for a given agent number through the AddAgentService selectHappyBack
 * call, then reports either the sections or a failure to a callback along with a caller-chosen
 * tag. Instances come only from the builder, which copies the tag, agent number and callback into
 * the private constructor. query hands NetworkTaskManager a task that makes the blocking call and
 * turns the reply into exactly one of the two callback methods.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.rpc.Messages.Group;
import app.rpc.Messages.Label;
import app.rpc.Messages.Section;
import app.rpc.AddAgentServiceGrpc;

/**
 * 代理商列表
 */

public final class AgentListRequest {
    /**
     * Opaque value passed back unchanged in both callback methods.
     */
    private Object tag;
    private String agentNo;
    private AgentListCallback resultCallback;

    public static AgentListRequestBuilder builder() {
        return new AgentListRequestBuilder();
    }


    public void query() {
        // The check runs before any network work, so a builder without setResultCallback fails
        // here rather than when the reply arrives.
        if (resultCallback==null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Group runOnChannel(ManagedChannel channel, int taskId) {

                // The blocking call has a 60-second deadline.
                AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                Label label = new Label();
                // The agent number from the builder is sent as the Label text.
                label.text = agentNo;
                Group resp = stub.selectHappyBack(label);

                return resp;
            }

            @Override
            public void onResult(Object result, int taskId) {
                if (result == null) {
                    // A null reply and a disabled reply both reach onFailure with enabled set to
                    // false, so the flag alone does not tell the two cases apart.
                    resultCallback.onFailure(tag,false);
                    return;
                }

                Group resp = (Group) result;
                boolean enabled = resp.enabled;
                if (!enabled) {
                    resultCallback.onFailure(tag, enabled);
                    return;
                }

                // Arrays.asList wraps the reply's array in a fixed-size list view, so the callback
                // cannot add or remove items.
                List<Section> sections = Arrays.asList(resp.sections);
                resultCallback.onSuccess(tag, sections);
            }
        });
    }

    private AgentListRequest(Object tag, String agentNo, AgentListCallback resultCallback) {
        this.tag = tag;
        this.agentNo = agentNo;
        this.resultCallback = resultCallback;
    }

    private AgentListRequest() {
    }

    /**
     * Every builder field starts as null and build does no checks, so a missing callback only
     * shows up when query throws.
     */
    public static class AgentListRequestBuilder {
        private Object tag;
        private AgentListCallback resultCallback;
        private String agentNo;
        public AgentListRequest build() {
            return new AgentListRequest(tag, agentNo, resultCallback);
        }

        public AgentListRequestBuilder setAgentNo(String agent_no) {
            this.agentNo = agent_no;
            return this;
        }

        public AgentListRequestBuilder setResultCallback(@NonNull AgentListCallback resultCallBack) {
            this.resultCallback = resultCallBack;
            return this;
        }

        public AgentListRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface AgentListCallback {

        void onFailure(Object tag, boolean enabled);

        void onSuccess(Object tag, List<Section> sections);

    }
}
