/*
 * Retrofit interface for a single association news item: create, update or read it on the same
 * path. Each call identifies the item by the PublicNewsItemId query parameter and answers with a
 * Single that emits one item.
 */
package com.priverix.sportlinked.union.news.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.union.news.logic.AssociationNewsItem;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AssociationNewsItemService {
  /**
   * POST creates the item. The item goes as the request body, and the server's copy comes back.
   */
  @POST("entity/common/memberportal/app/union/news/AssociationNewsItem")
  Single<AssociationNewsItem> insertAssociationNewsItem(@Query("PublicNewsItemId") @NonNull String publicNewsItemId, @Body @NonNull AssociationNewsItem newsItem);

  /**
   * PUT sends the edited item for the given id.
   */
  @PUT("entity/common/memberportal/app/union/news/AssociationNewsItem")
  Single<AssociationNewsItem> updateAssociationNewsItem(@Query("PublicNewsItemId") @NonNull String publicNewsItemId, @Body @NonNull AssociationNewsItem newsItem);

  @GET("entity/common/memberportal/app/union/news/AssociationNewsItem")
  Single<AssociationNewsItem> getAssociationNewsItem(@Query("PublicNewsItemId") @NonNull String publicNewsItemId);
}
