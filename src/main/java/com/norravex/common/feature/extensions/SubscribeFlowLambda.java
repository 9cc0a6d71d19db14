/*
 * Suspend lambda that, given a CoroutineScope, starts collecting the state flow in that scope and
 * calls the action for each value. invoke and create each make a new instance bound to the scope;
 * invokeSuspend then attaches a SubscribeCollectLambda through onEach and launchIn. The lambda
 * itself therefore finishes at once while collection goes on in its own coroutine until the scope
 * is cancelled.
 */
package com.norravex.common.feature.extensions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.StateFlow;

@DebugMetadata(
   c = "com.norravex.common.feature.extensions.FragmentKt$subscribe$2",
   f = "Fragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubscribeFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final StateFlow<Object> flow;
   public final Function1<Object, Unit> action;

   @Override
   public Object invoke(Object scope, Object continuation) {
      SubscribeFlowLambda lambda = new SubscribeFlowLambda(this.flow, this.action, (Continuation) continuation);
      lambda.scope = scope;
      Unit unit = Unit.INSTANCE;
      // Runs the body synchronously with a Unit result, since nothing in it suspends.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The scope arrives untyped through invoke or create and is cast here.
      CoroutineScope scope = (CoroutineScope) this.scope;
      StateFlow<Object> flow = this.flow;
      // Created without a continuation; onEach supplies one each time it invokes the lambda.
      SubscribeCollectLambda collectLambda = new SubscribeCollectLambda(this.action, null);
      // Runs the action for every emitted value within the given scope
      FlowKt.launchIn(FlowKt.onEach(flow, collectLambda), scope);
      return Unit.INSTANCE;
   }

   public SubscribeFlowLambda(StateFlow<Object> flow, Function1<Object, Unit> action, Continuation<? super SubscribeFlowLambda> continuation) {
      super(2, (Continuation) continuation);
      this.flow = flow;
      this.action = action;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
      SubscribeFlowLambda lambda = new SubscribeFlowLambda(this.flow, this.action, (Continuation) completion);
      lambda.scope = scope;
      return (Continuation<Unit>) (Continuation) lambda;
   }
}
