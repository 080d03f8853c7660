/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, one method per endpoint.
 * ApiClient.createService can turn an interface like this into a working service that uses the
 * shared builder and the authorised client. Relative paths resolve against the builder's base URL.
 * The absolute URLs on some methods bypass that base and go to fixed media-server and cloud hosts,
 * unless LocalHostInterceptor rewrites those hosts to the tracker.base.url backend. Each call
 * returns Response<ApiResponseModel<T>>, so an HTTP error status still resumes normally and the
 * caller must check it, while a transport failure is thrown from the suspended call.
 */
package app.network;

import com.renlavel.gps.tracker.model.AlarmData;
import com.renlavel.gps.tracker.model.AlarmRequestDTO;
import com.renlavel.gps.tracker.model.AnalyticsDashboardDTO;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ChannelRequestDTO;
import com.renlavel.gps.tracker.model.ChannelVideo;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.CoinAttachmentDto;
import com.renlavel.gps.tracker.model.CoinDistributionDto;
import com.renlavel.gps.tracker.model.CompleteTaskRequestDTO;
import com.renlavel.gps.tracker.model.CustomFieldData;
import com.renlavel.gps.tracker.model.CustomFieldSaveDTO;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.DeleteDownloadCenterDTO;
import com.renlavel.gps.tracker.model.Device;
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressDTO;
import com.renlavel.gps.tracker.model.DownloadCenterFileProgressResponseDTO;
import com.renlavel.gps.tracker.model.DownloadCenterRequestDTO;
import com.renlavel.gps.tracker.model.DownloadCenterResponseDTO;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.ELockReportResponseModel;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;
import com.renlavel.gps.tracker.model.FileData;
import com.renlavel.gps.tracker.model.FuelChartFinalResponse;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelConsumptionNewResponseDTO;
import com.renlavel.gps.tracker.model.FuelFillReportNewDto;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.HowenPlaybackListDTO;
import com.renlavel.gps.tracker.model.HowenTokenResponseDTO;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MetaXDownloadCenter;
import com.renlavel.gps.tracker.model.MetaXLiveVideoDTO;
import com.renlavel.gps.tracker.model.MetaXPlackBackReplayRequestDTO;
import com.renlavel.gps.tracker.model.MetaXPlayVideo;
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO;
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO;
import com.renlavel.gps.tracker.model.MetaXTokenDTO;
import com.renlavel.gps.tracker.model.MettaXAlarmResponse;
import com.renlavel.gps.tracker.model.MettaXDownloadCenterResponse;
import com.renlavel.gps.tracker.model.MettaXTelecomDataResponse;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.NewVehicleAddModel;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PaymentDetailModel;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.Record;
import com.renlavel.gps.tracker.model.RecordData;
import com.renlavel.gps.tracker.model.RefreshData;
import com.renlavel.gps.tracker.model.RefreshRequestDTO;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SearchDTO;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.ServiceMaintenanceDTO;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.model.StreamXCompleteTaskResponse;
import com.renlavel.gps.tracker.model.StreamXDownloadDTO;
import com.renlavel.gps.tracker.model.StreamaxAlarmFilterRequest;
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO;
import com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO;
import com.renlavel.gps.tracker.model.StreamaxLiveVideoResponse;
import com.renlavel.gps.tracker.model.StreamaxTokenResponseDTO;
import com.renlavel.gps.tracker.model.StreamaxUploadResponse;
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO;
import com.renlavel.gps.tracker.model.SubscriptionExpiredReportData;
import com.renlavel.gps.tracker.model.TechJobSheetClosedData;
import com.renlavel.gps.tracker.model.TechnicianData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TransporterAccessDTO;
import com.renlavel.gps.tracker.model.TransporterDataForRelay;
import com.renlavel.gps.tracker.model.TransporterModel;
import com.renlavel.gps.tracker.model.TransporterResponseModel;
import com.renlavel.gps.tracker.model.TransporterRoleList;
import com.renlavel.gps.tracker.model.TravelSummaryModel;
import com.renlavel.gps.tracker.model.TravelSummaryRecord;
import com.renlavel.gps.tracker.model.UploadFileDto;
import com.renlavel.gps.tracker.model.UploadForHowenDevice;
import com.renlavel.gps.tracker.model.UploadResponseData;
import com.renlavel.gps.tracker.model.UploadStreamaxDTO;
import com.renlavel.gps.tracker.model.UserCoinDistributionModel;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VehicleDetailModel;
import com.renlavel.gps.tracker.model.VehicleFuelInfo;
import com.renlavel.gps.tracker.model.VehicleLogDetailData;
import com.renlavel.gps.tracker.model.VehicleServiceAndMaintenanceAlertsModel;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.DELETE;

public interface TrackerApi {

    /**
     * The path has no leading slash, so it is appended to the base URL's own path rather than
     * replacing it. The body is written by the converter that the builder was configured with.
     */
    @POST("v3/signin")
    suspend fun signIn(@Body loginRequestData: LoginRequestData?): Response<ApiResponseModel<LoginData>>

    /**
     * The result is a Set, so an authority the server lists twice is kept only once.
     */
    @GET("rest/v3/user/authority/list")
    suspend fun getUserAuthorities(): Response<ApiResponseModel<Set<String>>>

    /**
     * With an absolute URL, Retrofit ignores the base URL for this call. When tracker.base.url is
     * set, LocalHostInterceptor swaps in that URL's scheme, host and port and keeps the path
     * /gps/v2/openapi/alarm/file/page, so the backend has to serve the same path.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/alarm/file/page")
    suspend fun getAlarmFilePage(@Body request: MetaXDownloadCenter?): Response<ApiResponseModel<MettaXAlarmResponse>>

    /**
     * createDownloadCenterTask posts to the same URL. The two differ only in their body type
     * (MetaXDownloadCenter here, Record there) and parse the same response type.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/upload/task")
    suspend fun createDownloadCenterUploadTask(@Body request: MetaXDownloadCenter?): Response<ApiResponseModel<MettaXDownloadCenterResponse>>

    /**
     * A list query repeats its name once per element, so ["a","b"] sends ouids=a&ouids=b. An empty
     * or null list sends no ouids parameter at all, and null elements are skipped.
     */
    @GET("rest/v3/vehicle/get/subscriptionDueDate")
    suspend fun getSubscriptionDueDates(@Query("ouids") ouids: List<String>?): Response<ApiResponseModel<Map<String, String>>>

    @GET("rest/v3/ticket/raise/list")
    suspend fun getRaisedTicketList(): Response<ApiResponseModel<List<TicketDetailData>>>

    /**
     * This is a GET with the id as a path segment. Retrofit percent-encodes the id, so a slash
     * inside it stays within the one segment. A null id throws instead of producing an empty
     * segment.
     */
    @GET("rest/v3/ticket/delete/{ticketId}")
    suspend fun deleteTicket(@Path("ticketId") ticketId: String?): Response<ApiResponseModel<Any>>

    @GET("rest/v3/ticket/answer/list")
    suspend fun getTicketAnswers(): Response<ApiResponseModel<List<TicketDetailData>>>

    /**
     * This POST carries only query parameters, so Retrofit sends an empty body. Any null argument
     * is dropped from the query string, and the server sees only the fields that were given.
     */
    @POST("rest/v3/ticket/save")
    suspend fun saveTicket(@Query("phoneNo") phoneNo: String?, @Query("email") email: String?, @Query("description") description: String?, @Query("type") type: String?): Response<ApiResponseModel<Any>>

    /**
     * The two OTP calls share the OtpRequestData body and the LoginData result. Their public/
     * prefix sits outside the rest/ and ajax/ prefixes that most calls here use.
     */
    @POST("public/otp/send")
    suspend fun sendOtp(@Body otpRequestData: OtpRequestData?): Response<ApiResponseModel<LoginData>>

    @POST("public/otp/verification")
    suspend fun verifyOtp(@Body otpRequestData: OtpRequestData?): Response<ApiResponseModel<LoginData>>

    /**
     * The Kotlin parameter ouid is sent as the ouids query. dateRange and type go through as plain
     * text, and their format is set by the caller, not checked here.
     */
    @GET("rest/v3/sensor/report")
    suspend fun getSensorReport(@Query("ouids") ouid: String?, @Query("dateRange") dateRange: String?, @Query("type") type: String?): Response<ApiResponseModel<List<SensorReportData>>>

    @POST("rest/v3/sensor/mode")
    suspend fun setSensorMode(@Body sensorDTO: SensorDTO?): Response<ApiResponseModel<Any>>

    @FormUrlEncoded
    @POST("rest/v3/command/video")
    suspend fun sendVideoCommand(@Field("ouid") ouid: String?, @Field("command") command: String?): Response<ApiResponseModel<String>>

    /**
     * These three client lookups each put the client name in the path and return a plain
     * String-to-String map. A null name throws before the request is built.
     */
    @GET("ajax/v3/client/vehicles/{clientUsername}")
    suspend fun getClientVehicles(@Path("clientUsername") clientUsername: String?): Response<ApiResponseModel<Map<String, String>>>

    @GET("ajax/v3/device/client/list/{client}")
    suspend fun getClientDevices(@Path("client") client: String?): Response<ApiResponseModel<Map<String, String>>>

    @GET("ajax/v3/transporter/company/list/{client}")
    suspend fun getClientTransporters(@Path("client") client: String?): Response<ApiResponseModel<Map<String, String>>>

    @GET("ajax/v3/transporter/company/lock/list/{client}")
    suspend fun getTransporterLockList(@Path("client") client: String?): Response<ApiResponseModel<List<TransporterDataForRelay>>>

    @POST("transporter/ajax/save/app")
    suspend fun saveTransporter(@Body transporterModel: TransporterModel?): Response<ApiResponseModel<TransporterResponseModel>>

    @GET("ajax/v3/vehicle/log/report/search")
    suspend fun searchVehicleLogReport(@Query("type") type: String?, @Query("monthDetail") monthDetail: String?): Response<ApiResponseModel<List<VehicleLogDetailData>>>

    /**
     * The ouid travels as a request header, not as a query parameter. A null ouid leaves the
     * header out entirely.
     */
    @GET("rest/gcm/getnotifications")
    suspend fun getNotifications(@Header("ouid") ouid: String?): Response<ApiResponseModel<Any>>

    @POST("rest/v3/driver/allocation/report")
    suspend fun getDriverAllocationReport(@Body searchDTO: SearchDTO?): Response<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>

    @POST("analytics/dashboard/data")
    suspend fun getAnalyticsDashboardData(@Body searchDTO: SearchDTO?): Response<ApiResponseModel<AnalyticsDashboardDTO>>

    /**
     * The file part keeps the name and headers the caller gave its MultipartBody.Part. fileName,
     * oldFileName and rootClient become parts named by their annotations. A null part is skipped,
     * so a call that supplies only the file still builds.
     */
    @Multipart
    @POST("api/files/uploadToS3")
    suspend fun uploadFileToS3(@Part file: MultipartBody.Part?, @Part("fileName") fileName: RequestBody?, @Part("oldFileName") oldFileName: RequestBody?, @Part("rootClient") rootClient: RequestBody?): Response<ApiResponseModel<UploadFileDto>>

    @POST("rest/v3/driver/save/app")
    suspend fun saveDriver(@Body driverData: DriverData?): Response<ApiResponseModel<DriverData>>

    @POST("rest/v3/driver/edit/app")
    suspend fun editDriver(@Body driverData: DriverData?): Response<ApiResponseModel<DriverData>>

    @GET("rest/v3/driver/detail/list")
    suspend fun getDriverList(): Response<ApiResponseModel<List<DriverData>>>

    @POST("rest/v3/enquiry/save")
    suspend fun saveEnquiry(@Body enquiryData: EnquiryData?): Response<ApiResponseModel<Any>>

    @POST("ajax/v3/payment/detail/save")
    suspend fun savePaymentDetail(@Body paymentDetailModel: PaymentDetailModel?): Response<ApiResponseModel<PaymentDetailModel>>

    @POST("ajax/v3/vehicle/save/app")
    suspend fun saveNewVehicle(@Body newVehiclesData: NewVehicleAddModel?): Response<ApiResponseModel<NewVehicleAddModel>>

    @POST("rest/v1/vehicle/add")
    suspend fun addSimVehicle(@Body simDetail: SimDetail?): Response<ApiResponseModel<Any>>

    @GET("rest/v3/announcement/delete/{id}")
    suspend fun deleteAnnouncement(@Path("id") announcementId: String?): Response<ApiResponseModel<String>>

    @POST("rest/userprofile/setting/save")
    suspend fun saveUserProfileSetting(@Body destinationDTO: UserProfileSettingDTO?): Response<ApiResponseModel<UserProfileSettingDTO>>

    @POST("ajax/v3/role/user/save")
    suspend fun saveTransporterAccess(@Body transporterAccessDTO: TransporterAccessDTO?): Response<ApiResponseModel<TransporterAccessDTO>>

    @GET("ajax/v3/role/detail/list")
    suspend fun getRoleList(): Response<ApiResponseModel<List<TransporterRoleList>>>

    @POST("ajax/v3/vehicle/save/dynamic/fields")
    suspend fun saveDynamicFields(@Body customFieldSaveDTO: CustomFieldSaveDTO?): Response<ApiResponseModel<NewVehicleAddModel>>

    /**
     * transporter is an optional filter: when it is null, no transporter parameter is sent. The
     * result is keyed by string, with one VehicleData per key.
     */
    @GET("ajax/v3/vehicle/info")
    suspend fun getVehicleInfo(@Query("transporter") transporter: String?): Response<ApiResponseModel<Map<String, VehicleData>>>

    /**
     * Here ouids is a single string, so the caller has to join the ids itself.
     * getSubscriptionDueDates instead repeats its parameter once per id.
     */
    @GET("ajax/v3/dashboard/advance/projection/live-track/v2")
    suspend fun getLiveTrackProjection(@Query("ouids") ouids: String?): Response<ApiResponseModel<Map<String, VehicleData>>>

    /**
     * Plain http on port 12056 of the fixed media host. When the setting is present,
     * LocalHostInterceptor replaces the scheme, host and port with the base URL's. This call and
     * the port 9966 calls below then reach the same base port and are told apart only by their
     * paths.
     */
    @POST("http://203.0.113.10:12056/api/v1/basic/record/task")
    suspend fun createStreamaxRecordTask(@Body uploadStreamaxDTO: UploadStreamaxDTO?): Response<ApiResponseModel<StreamaxUploadResponse>>

    /**
     * The path is relative, so task completion goes to the backend even though the related record
     * task was posted to the media host.
     */
    @POST("streamX/completeTask")
    suspend fun completeStreamXTask(@Body requestDTO: CompleteTaskRequestDTO?): Response<ApiResponseModel<StreamXCompleteTaskResponse>>

    /**
     * Form fields again: username and password go in the body, not the URL, and either one is
     * omitted when it is null.
     */
    @FormUrlEncoded
    @POST("streamX/generateToken")
    suspend fun generateStreamaxToken(@Field("username") username: String?, @Field("password") password: String?): Response<ApiResponseModel<StreamaxTokenResponseDTO>>

    @GET("howen/signin/v1")
    suspend fun signInHowen(@Query("ouid") ouid: String?): Response<ApiResponseModel<HowenTokenResponseDTO>>

    /**
     * The wire names are the lowercase starttime and endtime, although the Kotlin names are camel
     * case. imei is optional like the other queries.
     */
    @GET("rest/streamx/download/getData")
    suspend fun getStreamxDownloadData(@Query("imei") imei: String?, @Query("starttime") startTime: String?, @Query("endtime") endTime: String?): Response<ApiResponseModel<List<StreamXDownloadDTO>>>

    @POST("rest/streamx/download/alarmList")
    suspend fun getStreamxAlarmList(@Body request: StreamaxAlarmFilterRequest?): Response<ApiResponseModel<List<StreamaxAlarmResponseDTO>>>

    @GET("rest/streamx/download/delete/{taskId}")
    suspend fun deleteStreamxDownload(@Path("taskId") taskId: String?): Response<ApiResponseModel<String>>

    /**
     * Every argument is an optional query, so only the fields that are given reach the server. The
     * wire names differ from the Kotlin names: vehicleRegNo is sent as vehicleNo, speedLimit as
     * overspeed, vehicleType as type, driver as driverNo, comment as remark and
     * confidentialMarking as extraRemark. With the default string conversion a mileage of 12.5 is
     * sent as mileage=12.5.
     */
    @POST("rest/v3/vehicle/edit")
    suspend fun editVehicle(@Query("vehicleNo") vehicleRegNo: String?,
                       @Query("alias") alias: String?,
                       @Query("ouid") ouid: String?,
                       @Query("mileage") mileage: Double?,
                       @Query("overspeed") speedLimit: Int?,
                       @Query("type") vehicleType: String?,
                       @Query("odometer") odometer: Int?,
                       @Query("driverNo") driver: String?,
                       @Query("remark") comment: String?,
                       @Query("extraRemark") confidentialMarking: String?,
                       @Query("loadingStatus") loadingStatus: String?): Response<ApiResponseModel<VehicleData>>

    /**
     * All three values are optional query text. The server's answer is typed as Any, so the caller
     * inspects it without a fixed model.
     */
    @POST("rest/v1/vehicle/lock")
    suspend fun lockVehicle(@Query("ouid") ouid: String?, @Query("medium") medium: String?, @Query("requestType") requestType: String?): Response<ApiResponseModel<Any>>

    @GET("rest/v3/driver/fetch/all/{ouid}")
    suspend fun getDriversByOuid(@Path("ouid") ouid: String?): Response<ApiResponseModel<List<DriverData>>>

    @POST("rest/v3/setting/update/myprofile")
    suspend fun updateMyProfile(@Body myProfileData: MyProfileData?): Response<ApiResponseModel<MyProfileData>>

    @GET("rest/v3/setting/get/myprofile")
    suspend fun getMyProfile(): Response<ApiResponseModel<MyProfileData>>

    @POST("rest/v2/service/edit/app")
    suspend fun editVehicleService(@Body serviceModel: VehicleServiceAndMaintenanceAlertsModel?): Response<ApiResponseModel<ServiceMaintenanceDTO>>

    /**
     * ouidsVehicleNameMap is JSON object text of the kind ShareCallback builds. For example,
     * vehicle id v1 with number AB12 gives {"v1":"AB12"}, which Retrofit percent-encodes into the
     * query. duration is the chosen share time in minutes; because it is a non-null Int, it is
     * always sent, and 300 is the current-position case.
     */
    @POST("ajax/v3/multishare/vehicles/save")
    suspend fun saveMultishareVehicles(@Query("ouidsVehicleNameMap") ouidsVehicleNameMap: String?, @Query("duration") duration: Int): Response<ApiResponseModel<String>>

    /**
     * The GET takes a vehicle id, but deleteVehicleService under the same path prefix takes a
     * service id, so the two segments carry different ids.
     */
    @GET("rest/v1/vehicle/service/{vehicleId}")
    suspend fun getVehicleService(@Path("vehicleId") vehicleId: String?): Response<ApiResponseModel<Any>>

    @POST("rest/v1/vehicle/service")
    suspend fun saveMaintenanceAlert(@Body maintenanceAlertData: MaintenanceAlertData?): Response<ApiResponseModel<Any>>

    @POST("rest/v2/service/save/app")
    suspend fun saveVehicleService(@Body serviceModel: VehicleServiceAndMaintenanceAlertsModel?): Response<ApiResponseModel<ServiceMaintenanceDTO>>

    @DELETE("rest/v1/vehicle/service/{serviceId}")
    suspend fun deleteVehicleService(@Path("serviceId") serviceId: String?): Response<ApiResponseModel<Any>>

    /**
     * The message is sent as a query value, so Retrofit percent-encodes spaces and symbols in it,
     * and a null msg sends no message parameter.
     */
    @POST("rest/v3/ticket/chat/{ticketId}")
    suspend fun sendTicketChat(@Path("ticketId") ticketId: String?, @Query("msg") msg: String?): Response<ApiResponseModel<TicketDetailData>>

    @POST("rest/v3/ticket/reopen/chat/{ticketId}")
    suspend fun reopenTicketChat(@Path("ticketId") ticketId: String?): Response<ApiResponseModel<TicketDetailData>>

    @POST("rest/v3/ticket/refresh/chat/{ticketId}")
    suspend fun refreshTicketChat(@Path("ticketId") ticketId: String?): Response<ApiResponseModel<TicketDetailData>>

    @GET("rest/v3/ticket/chat/complete/{ticketId}")
    suspend fun completeTicketChat(@Path("ticketId") ticketId: String?): Response<ApiResponseModel<Any>>

    /**
     * domain is optional; the theme comes back as one string.
     */
    @GET("rest/v3/setting/app/theme")
    suspend fun getAppTheme(@Query("domain") domain: String?): Response<ApiResponseModel<String>>

    @POST("rest/v3/gcm/register")
    suspend fun registerGcm(@Body gcmRegisterData: GcmRegisterData?): Response<ApiResponseModel<LoginData>>

    @POST("rest/v3/geofence/save")
    suspend fun saveGeofence(@Body geoDetailData: GeoDetailData?): Response<ApiResponseModel<GeoDetailData>>

    @POST("rest/v3/geofence/edit")
    suspend fun editGeofence(@Body geoDetailData: GeoDetailData?): Response<ApiResponseModel<GeoDetailData>>

    @GET("rest/v3/geofence/detail/list")
    suspend fun getGeofenceList(): Response<ApiResponseModel<List<GeoDetailData>>>

    @POST("rest/v3/geofence/report/poi")
    suspend fun getPoiReport(@Body poiRequestModel: PoiRequestModel?): Response<ApiResponseModel<List<PoiReportResponseModel>>>

    @GET("rest/v3/group/list")
    suspend fun getGroupList(): Response<ApiResponseModel<Map<String, String>>>

    /**
     * This returns a single VehicleCoordinate, while getVehicleRouteHistory below returns a list
     * of them for its report request.
     */
    @POST("rest/v3/historical/location")
    suspend fun getHistoricalLocation(@Body historyLocationRequestData: HistoryLocationRequestData?): Response<ApiResponseModel<VehicleCoordinate>>

    @POST("rest/v4/tpr/vehicle/route/history")
    suspend fun getVehicleRouteHistory(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<VehicleCoordinate>>>

    /**
     * refk is a nullable Int. A null refk still sends the request, just without any refk
     * parameter.
     */
    @GET("rest/v4/tpr/fetch/refk/address")
    suspend fun getAddressByRefk(@Query("refk") refk: Int?): Response<ApiResponseModel<String>>

    /**
     * The Boolean is written as true or false, and a null leaves isLoggedOut out of the query.
     */
    @GET("rest/v3/gcm/unregister")
    suspend fun unregisterGcm(@Query("deviceId") deviceId: String?, @Query("isLoggedOut") isLoggedOut: Boolean?): Response<ApiResponseModel<Any>>

    @POST("rest/v3/km/summary/daywise/report")
    suspend fun getDaywiseKmReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<DayWiseKm>>>

    @GET("rest/v3/driver/remove/{driverId}")
    suspend fun removeDriver(@Path("driverId") driverId: String?): Response<ApiResponseModel<DriverData>>

    @POST("rest/v3/driver/assign")
    suspend fun assignDriver(@Body driverAssignData: DriverAssignData?): Response<ApiResponseModel<DriverAssignData>>

    @POST("ajax/v3/vehicle/pp/coin/attachment/reports")
    suspend fun getCoinAttachmentReports(@Body coinAttachmentDto: CoinAttachmentDto?): Response<ApiResponseModel<List<VehicleCoinAttachModel>>>

    @POST("rest/v3/analysis/dms/report")
    suspend fun getDmsReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>

    @POST("rest/v3/analysis/adas/report")
    suspend fun getAdasReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>

    @POST("rest/v3/dbViolation/report")
    suspend fun getDbViolationReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>

    @POST("rest/v3/report/speed/distance")
    suspend fun getSpeedDistanceReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<SpeedVsDistanceReport>>>

    /**
     * Each row is a free-form String-to-String map rather than a model, so the column names come
     * from the server.
     */
    @POST("rest/v3/report/distance")
    suspend fun getDistanceReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<Map<String, String>>>>

    /**
     * The v3 and v4 status reports take the same body and return the same type; only the version
     * in the path differs.
     */
    @POST("rest/v3/sr/report/status")
    suspend fun getStatusReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<StatusReportDTO>>>

    @POST("rest/v4/sr/report/status")
    suspend fun getStatusReportV4(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<ArrayList<StatusReportDTO>>>

    @GET("ajax/v3/vehicle/pp/available/coins/{client}")
    suspend fun getAvailableCoins(@Path("client") client: String?): Response<ApiResponseModel<Map<String, String>>>

    @POST("rest/v3/fuel/detail/summary")
    suspend fun getFuelDetailSummary(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<FuelSummaryData>>>

    @POST("ajax/v3/elock/history/report")
    suspend fun getElockHistoryReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<ELockReportResponseModel>>>

    @POST("ajax/v3/user/pp/coin/transfer/reports")
    suspend fun getCoinTransferReports(@Body coinDistributionDto: CoinDistributionDto?): Response<ApiResponseModel<List<UserCoinDistributionModel>>>

    /**
     * The Kotlin names differ from the wire names: vehicleUid is sent as ouid, startDate as start
     * and endDate as end. frequency is an optional Int, dropped when null.
     */
    @POST("rest/v3/sim/tracking/schedule/add")
    suspend fun addSimTrackingSchedule(@Query("ouid") vehicleUid: String?, @Query("start") startDate: String?, @Query("end") endDate: String?, @Query("frequency") frequency: Int?): Response<ApiResponseModel<Any>>

    @GET("rest/v1/transporter/vehicle/{vehicleId}")
    suspend fun getTransporterVehicle(@Path("vehicleId") vehicleId: String?): Response<ApiResponseModel<Map<String, VehicleData>>>

    @GET("rest/v1/transporter/vehicles-projection")
    suspend fun getTransporterVehiclesProjection(): Response<ApiResponseModel<List<VehicleData>>>

    @POST("ajax/v3/vehicle/pp/coin/expiring/report")
    suspend fun getExpiringCoinReport(@Body coinAttachmentDto: CoinAttachmentDto?): Response<ApiResponseModel<List<ExpiringCoinReportDto>>>

    @GET("rest/v3/sim/tracking/report")
    suspend fun getSimTrackingReport(): Response<ApiResponseModel<SimTrackingData>>

    /**
     * This is another absolute cloud URL; the redirect keeps its /video/history/task/delete path.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/task/delete")
    suspend fun deleteVideoHistoryTask(@Body dto: RecordData?): Response<ApiResponseModel<String>>

    @POST("rest/v4/sr/report/stoppage/summary")
    suspend fun getStoppageSummaryReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<TravelSummaryRecord>>>

    /**
     * This path has neither the rest/ nor the ajax/ prefix. The vehicleId argument is sent as the
     * ouid query.
     */
    @GET("v4/analog/report/temperature")
    suspend fun getTemperatureReport(@Query("ouid") vehicleId: String?, @Query("dateRange") dateRange: String?): Response<ApiResponseModel<List<FuelChartReportData>>>

    @GET("rest/v3/vehicle/max/fuel/info")
    suspend fun getMaxFuelInfo(): Response<ApiResponseModel<Map<String, VehicleFuelInfo>>>

    @POST("rest/v4/sr/day/wise/report/travel/summary")
    suspend fun getTravelSummaryReport(@Body reportRequestData: ReportRequestData?): Response<ApiResponseModel<List<TravelSummaryModel>>>

    @POST("rest/v3/log/history/save")
    suspend fun saveLoginHistory(@Body loginHistoryData: LoginHistoryData?): Response<ApiResponseModel<LoginHistoryData>>

    @POST("rest/v3/gcm/updateLastActive")
    suspend fun updateGcmLastActive(@Query("gcmKey") gcmKey: String?): Response<ApiResponseModel<String>>

    @GET("ajax/v3/dynamic/schema/field/{vehicleId}")
    suspend fun getVehicleCustomFields(@Path("vehicleId") vehicleId: String?): Response<ApiResponseModel<List<CustomFieldData>>>

    @GET("rest/v3/client/transporter")
    suspend fun getTransporterList(): Response<ApiResponseModel<List<ClientTransporterData>>>

    @GET("rest/v3/vehicle/subscription/expired")
    suspend fun getExpiredSubscriptions(@Query("client") client: String?, @Query("transporter") transporter: String?): Response<ApiResponseModel<List<SubscriptionExpiredReportData>>>

    /**
     * Despite the POST, the only data here is the two queries, so the body is empty.
     */
    @POST("rest/v3/vehicle/subscription/changed")
    suspend fun getSubscriptionChanges(@Query("client") client: String?, @Query("transporter") transporter: String?): Response<ApiResponseModel<List<SubscriptionChangedDTO>>>

    @GET("rest/v1/subscription/check")
    suspend fun checkSubscription(): Response<ApiResponseModel<Any>>

    @GET("rest/v3/lock/report/detail")
    suspend fun getLockReportDetail(@Query("ouids") ouids: String?): Response<ApiResponseModel<List<LockHistoryDTO>>>

    /**
     * The three payment values and the accountId are separate query parameters. A null one is
     * simply missing from the URL, so the server sees fewer than four.
     */
    @POST("rest/v3/razopay/verify/payment/signature")
    suspend fun verifyRazorpaySignature(@Query("orderId") orderId: String?,
                                   @Query("razorpayPaymentId") razorpayPaymentId: String?,
                                    @Query("razorpaySignature") razorpaySignature: String?,
                                    @Query("accountId") accountId: String?): Response<ApiResponseModel<Any>>

    @GET("rest/v3/fuel/price/state/city/wise")
    suspend fun getFuelPriceByCityState(@Query("city") city: String?,
                                   @Query("state") state: String?): Response<ApiResponseModel<List<FuelPriceDetailData>>>

    //login
    @POST("https://india.mettaxiot.com/gps/v2/openapi/system/createToken")
    suspend fun createMettaXToken(@Body metaXTokenDTO: MetaXTokenDTO?): Response<ApiResponseModel<String>>

    /**
     * Audio talk and live video take the same MetaXLiveVideoDTO body. Audio returns a structured
     * MettaXTelecomDataResponse, while live video returns a plain string.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/audio/talk/plus")
    suspend fun startAudioTalk(@Body videoDTO: MetaXLiveVideoDTO?): Response<ApiResponseModel<MettaXTelecomDataResponse>>


    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/live")
    suspend fun startLiveVideo(@Body videoDTO: MetaXLiveVideoDTO?): Response<ApiResponseModel<String>>

    /**
     * Upload, replay and replaySet all post to absolute paths under
     * /gps/v2/openapi/video/history/, each with its own body type, and all return a string.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/upload")
    suspend fun uploadVideoHistory(@Body dto: MetaXPlaybackDTO?): Response<ApiResponseModel<String>>

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/replay")
    suspend fun replayVideoHistory(@Body dto: MetaXPlayVideo?): Response<ApiResponseModel<String>>

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/replaySet")
    suspend fun replayVideoHistorySet(@Body dto: MetaXPlackBackReplayRequestDTO?): Response<ApiResponseModel<String>>

    /**
     * Same media host and port as createStreamaxRecordTask. The channel request body selects which
     * evidence videos are listed.
     */
    @POST("http://203.0.113.10:12056/api/v1/basic/evidence-center/video/list")
    suspend fun getEvidenceVideoList(@Body dto: ChannelRequestDTO?): Response<ApiResponseModel<List<ChannelVideo>>>

    /**
     * uploadVideoHistory takes the same MetaXPlaybackDTO body, but this call lists the playback
     * entries instead.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/list")
    suspend fun getMetaXPlaybackList(@Body dto: MetaXPlaybackDTO?): Response<ApiResponseModel<List<MetaXPlaybackListDTO>>>

    /**
     * Form fields again: both password values go in the form body, and either one is left out when
     * it is null.
     */
    @FormUrlEncoded
    @POST("rest/v1/change/password")
    suspend fun changePassword(@Field("newPassword") newPassword: String?, @Field("confirmPassword") confirmPassword: String?): Response<ApiResponseModel<Any>>

    /**
     * The call returns TechnicianData for the job sheet it closed, not a bare status.
     */
    @POST("rest/v3/jobsheet/closed")
    suspend fun closeJobSheet(@Body techJobSheetClosedData: TechJobSheetClosedData?): Response<ApiResponseModel<TechnicianData>>

    @GET("rest/v3/announcement/popup")
    suspend fun getAnnouncementPopup(): Response<ApiResponseModel<AnnouncementData>>

    @GET("rest/v3/jobsheet/detail/list")
    suspend fun getJobSheetList(): Response<ApiResponseModel<List<TechnicianData>>>

    @GET("rest/v3/sms/email/map")
    suspend fun getSmsEmailMap(): Response<ApiResponseModel<Map<String, String>>>

    @POST("ajax/v3/vehicle/detail/save/app")
    suspend fun saveVehicleDetail(@Body vehicleDetailModel: VehicleDetailModel?): Response<ApiResponseModel<VehicleDetailModel>>

    /**
     * The same URL as createDownloadCenterUploadTask, but with a Record body instead of
     * MetaXDownloadCenter.
     */
    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/upload/task")
    suspend fun createDownloadCenterTask(@Body dto: Record?): Response<ApiResponseModel<MettaXDownloadCenterResponse>>

    /**
     * These four calls use port 9966 of the media host. With the redirect they keep their .action
     * paths on the backend.
     */
    @POST("http://203.0.113.10:9966/vss/webdownrecord/findPage.action")
    suspend fun getStreamaxDownloadData(@Body dto: DownloadCenterRequestDTO?): Response<ApiResponseModel<DownloadCenterResponseDTO>>

    /**
     * Despite its name, this call posts to taskManagement.action with a DeleteDownloadCenterDTO
     * body. insert.action is the endpoint insertStreamaxDownloadData uses.
     */
    @POST("http://203.0.113.10:9966/vss/webdownrecord/taskManagement.action")
    suspend fun insertDownloadRecord(@Body dto: DeleteDownloadCenterDTO?): Response<ApiResponseModel<String>>

    @POST("http://203.0.113.10:9966/vss/webdownrecord/insert.action")
    suspend fun insertStreamaxDownloadData(@Body dto: UploadForHowenDevice?): Response<ApiResponseModel<UploadResponseData>>

    @POST("http://203.0.113.10:9966/vss/webdownrecord/findTaskProgress.action")
    suspend fun findDownloadTaskProgress(@Body dto: DownloadCenterFileProgressDTO?): Response<ApiResponseModel<DownloadCenterFileProgressResponseDTO>>

    /**
     * fileData posts to this same URL. The two differ only in body type (AlarmRequestDTO or
     * HowenPlaybackListDTO) and in the model the answer is parsed into.
     */
    @POST("http://203.0.113.10:9966/vss/record/videoFileSearch.action")
    suspend fun videoFileSearch(@Body dto: AlarmRequestDTO?): Response<ApiResponseModel<AlarmData>>

    @POST("http://203.0.113.10:9966/vss/record/videoFileSearch.action")
    suspend fun fileData(@Body dto: HowenPlaybackListDTO?): Response<ApiResponseModel<FileData>>


    /**
     * The path is relative, so progress checks go to the backend, not to the media host.
     */
    @POST("streamX/find/videoProgress")
    suspend fun findVideoProgress(@Body dto: RefreshRequestDTO?): Response<ApiResponseModel<RefreshData>>

    @POST("rest/v3/vault/save")
    suspend fun saveVault(@Body vault: Vault?): Response<ApiResponseModel<Any>>

    /**
     * The ouid is optional and the result is a single Vault, not a list.
     */
    @GET("rest/v3/vault/list")
    suspend fun getVaultList(@Query("ouid") ouid: String?): Response<ApiResponseModel<Vault>>

    /**
     * The v5 consumption and fill reports share the FuelReportRequestData body but return
     * different response types.
     */
    @POST("rest/v5/fuel/consumption/report")
    suspend fun getFuelConsumptionReport(@Body data: FuelReportRequestData?): Response<ApiResponseModel<FuelConsumptionNewResponseDTO>>

    @POST("rest/v5/fuel/fill/report")
    suspend fun getFuelFillReport(@Body data: FuelReportRequestData?): Response<ApiResponseModel<FuelFillReportNewDto>>

    /**
     * All four are optional queries. interval is an Int, so 15 is sent as interval=15.
     */
    @GET("rest/v5/fuel/report/chart")
    suspend fun getFuelInfoCharts(@Query("ouid") ouid: String?,
                             @Query("dateRange") dateRange: String?,
                             @Query("format") format: String?,
                             @Query("interval") interval: Int?): Response<ApiResponseModel<FuelChartFinalResponse>>


    @POST("device/ajax/save/app")
    suspend fun saveDevice(@Body device: Device?): Response<ApiResponseModel<Device>>

    /**
     * This is a GET on an absolute URL, so key, terid and the other values are all part of the URL
     * itself. st is an optional Int, while chl is text here.
     */
    @GET("http://203.0.113.10:12056/api/v1/basic/record/filelist")
    suspend fun getStreamaxFileList(@Query("key") key: String?, @Query("terid") terid: String?, @Query("starttime") startTime: String?, @Query("endtime") endTime: String?, @Query("chl") chl: String?, @Query("ft") ft: String?, @Query("st") st: Int?): Response<ApiResponseModel<List<StreamaxHistoryResponseDTO>>>


    /**
     * The record video and live video calls return the same StreamaxLiveVideoResponse type. Here
     * chl is text; in liveVideo below it is an Int.
     */
    @GET("http://203.0.113.10:12056/api/v1/basic/record/video")
    suspend fun getRecordVideo(@Query("key") key: String?, @Query("terid") terid: String?, @Query("starttime") startTime: String?, @Query("endtime") endTime: String?, @Query("chl") chl: String?): Response<ApiResponseModel<StreamaxLiveVideoResponse>>

    /**
     * Each value is an optional query, with chl, audio, st and port as Ints. A null drops that
     * parameter; it does not send a zero.
     */
    @GET("http://203.0.113.10:12056/api/v1/basic/live/video")
    suspend fun liveVideo(@Query("key") key: String?, @Query("terid") terid: String?, @Query("chl") chl: Int?, @Query("audio") audio: Int?, @Query("st") st: Int?, @Query("port") port: Int?): Response<ApiResponseModel<StreamaxLiveVideoResponse>>

}

