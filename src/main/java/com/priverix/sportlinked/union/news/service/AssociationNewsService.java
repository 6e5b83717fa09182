/*
 * Retrofit interface that fetches the whole association news list, with its permissions, in one
 * GET call.
 */
package com.priverix.sportlinked.union.news.service;

import com.priverix.sportlinked.union.news.logic.AssociationNews;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface AssociationNewsService {
  @GET("entity/common/memberportal/app/union/news/AssociationNews")
  Single<AssociationNews> getAssociationNews();
}
