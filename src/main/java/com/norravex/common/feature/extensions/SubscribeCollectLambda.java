/*
 * Suspend lambda that runs the action on one flow value and returns Unit without suspending.
 * create copies the action into a new instance bound to the value, and invokeSuspend calls the
 * action with it; invoke does the same work directly on a fresh instance. SubscribeFlowLambda
 * passes one of these to onEach, so it runs once per emitted value.
 */
package com.norravex.common.feature.extensions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.norravex.common.feature.extensions.FragmentKt$subscribe$2$1",
   f = "Fragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubscribeCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final Function1<Object, Unit> action;

   @Override
   public Object invoke(Object value, Object continuation) {
      Function1<Object, Unit> action = this.action;
      SubscribeCollectLambda lambda = new SubscribeCollectLambda(action, (Continuation) continuation);
      lambda.value = value;
      Unit unit = Unit.INSTANCE;
      // Unit is never a failure result, so this check cannot throw.
      ResultKt.throwOnFailure(unit);
      action.invoke(lambda.value);
      return unit;
   }

   // Arity 2 matches the value and continuation arguments.
   public SubscribeCollectLambda(Function1<Object, Unit> action, Continuation<? super SubscribeCollectLambda> continuation) {
      super(2, (Continuation) continuation);
      this.action = action;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SubscribeCollectLambda lambda = new SubscribeCollectLambda(this.action, (Continuation) completion);
      lambda.value = value;
      return (Continuation<Unit>) (Continuation) lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Object value = this.value;
      this.action.invoke(value);
      return Unit.INSTANCE;
   }
}
