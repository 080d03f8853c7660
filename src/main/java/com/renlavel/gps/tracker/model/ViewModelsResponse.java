/*
 * Result wrapper for a view-model call that pairs a State with a response payload or an
 * ApiErrorModel. The three factory methods fix which parts are filled: success carries the
 * response and no error, loading carries neither, and error carries only the error. The static
 * methods delegate to the single Companion instance, so both call forms build the same kind of
 * object.
 */
package com.renlavel.gps.tracker.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.gps.tracker.enums.State;

public final class ViewModelsResponse<R> {
   public static final Companion Companion = new Companion();
   @Nullable
   private final R apiResponseModel;
   @Nullable
   private final ApiErrorModel apiErrorModel;
   @NonNull
   private final State state;

   /**
    * The constructor accepts any combination of values; the pairing of state and payloads holds
    * only for instances built through the factories.
    */
   public ViewModelsResponse(@Nullable R apiResponseModel, @Nullable ApiErrorModel apiErrorModel, @NonNull State state) {
      this.apiResponseModel = apiResponseModel;
      this.apiErrorModel = apiErrorModel;
      this.state = state;
   }

   @Nullable
   public final R getApiResponseModel() {
      return this.apiResponseModel;
   }

   @Nullable
   public final ApiErrorModel getApiErrorModel() {
      return this.apiErrorModel;
   }

   @NonNull
   public final State getState() {
      return this.state;
   }

   /** Static form of Companion.success, as Kotlin callers call it (a @JvmStatic companion member). */
   public static <R> ViewModelsResponse<R> success(@Nullable R response) {
      return Companion.success(response);
   }

   /** Static form of Companion.loading, as Kotlin callers call it (a @JvmStatic companion member). */
   public static <R> ViewModelsResponse<R> loading() {
      return Companion.loading();
   }

   /** Static form of Companion.error, as Kotlin callers call it (a @JvmStatic companion member). */
   public static <R> ViewModelsResponse<R> error(@Nullable ApiErrorModel apiErrorModel) {
      return Companion.error(apiErrorModel);
   }

   public static final class Companion {
      @NonNull
      public final <R> ViewModelsResponse<R> success(@Nullable R response) {
         // The response may itself be null, so a SUCCESS state does not guarantee that
         // getApiResponseModel returns a non-null value.
         return new ViewModelsResponse<>(response, null, State.SUCCESS);
      }

      @NonNull
      public final <R> ViewModelsResponse<R> loading() {
         return new ViewModelsResponse<>(null, null, State.LOADING);
      }

      @NonNull
      public final <R> ViewModelsResponse<R> error(@Nullable ApiErrorModel apiErrorModel) {
         return new ViewModelsResponse<>(null, apiErrorModel, State.ERROR);
      }

      /**
       * Private, so the static Companion field holds the only instance.
       */
      private Companion() {
      }
   }
}
