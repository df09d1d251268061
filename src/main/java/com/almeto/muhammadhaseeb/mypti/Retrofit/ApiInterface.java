package com.almeto.muhammadhaseeb.mypti.Retrofit;

import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CMemberOffline;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.CustomResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.LoginResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PartyPollModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PartyPollRequestModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PublicPollModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.PublicPollRequestModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegisterationResponseModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.RegistrationTerritoryModel;
import com.almeto.muhammadhaseeb.mypti.Retrofit.models.SpeakupMessageRequestModel;
import com.almeto.muhammadhaseeb.mypti.models.MemberRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.models.SpinnerCitiesModel;
import com.almeto.muhammadhaseeb.mypti.models.VolunteerRegistrationModel;
import com.almeto.muhammadhaseeb.mypti.models.importDataModels.MasterDataModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's endpoints. Where the server has no match (login, membership check) it answers
 * with no body.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("Login")
    Call<LoginResponseModel> loginAPI(@Field("username") String username, @Field("password") String password);

    /**
     * The ID goes in the query string, as in Members/Authenticate?membershipID=123.
     */
    @GET("Members/Authenticate")
    Call<RegisterationResponseModel> authMembershipAPI(@Query("membershipID") String membershipID);

    @GET("Polls/Public")
    Call<PublicPollModel> getPublicPolls();

    /**
     * Shares its path with the GET above, and only the HTTP method tells fetching and submitting
     * apart.
     */
    @POST("Polls/Public")
    Call<CustomResponseModel> submitPublicPolls(@Body PublicPollRequestModel model);

    @GET("Polls/Party")
    Call<PartyPollModel> getPartyPolls();

    @POST("Polls/Party")
    Call<CustomResponseModel> submitPartyPolls(@Body PartyPollRequestModel model);

    @POST("SpeakUp")
    Call<CustomResponseModel> speakUpMessage(@Body SpeakupMessageRequestModel model);

    @GET("MetaData")
    Call<RegistrationTerritoryModel> getMetaData();

    /**
     * The answer is a bare JSON array, and a null countryCode leaves the query parameter out.
     */
    @GET("Cities")
    Call<List<SpinnerCitiesModel>> getCities(@Query("countryCode") String countryCode);

    @POST("Members/Register")
    Call<RegisterationResponseModel> registerMember(@Body MemberRegistrationModel model);

    @POST("Volunteers/Register")
    Call<RegisterationResponseModel> registerVolunteer(@Body VolunteerRegistrationModel model);

    @GET("MasterData")
    Call<MasterDataModel> getMasterData();

    /**
     * Sends the whole list as one JSON array and expects an array of strings back.
     */
    @POST("Members/Export")
    Call<List<String>> ExportMembers(@Body List<CMemberOffline> members);
}
