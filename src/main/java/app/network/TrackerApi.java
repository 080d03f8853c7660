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
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    @POST("v3/signin")
    Object signIn(@Body LoginRequestData loginRequestData, Continuation<? super Response<ApiResponseModel<LoginData>>> cb);

    @GET("rest/v3/user/authority/list")
    Object getUserAuthorities(Continuation<? super Response<ApiResponseModel<Set<String>>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/alarm/file/page")
    Object getAlarmFilePage(@Body MetaXDownloadCenter request, Continuation<? super Response<ApiResponseModel<MettaXAlarmResponse>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/upload/task")
    Object createDownloadCenterUploadTask(@Body MetaXDownloadCenter request, Continuation<? super Response<ApiResponseModel<MettaXDownloadCenterResponse>>> cb);

    @GET("rest/v3/vehicle/get/subscriptionDueDate")
    Object getSubscriptionDueDates(@Query("ouids") List<String> ouids, Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @GET("rest/v3/ticket/raise/list")
    Object getRaisedTicketList(Continuation<? super Response<ApiResponseModel<List<TicketDetailData>>>> cb);

    @GET("rest/v3/ticket/delete/{ticketId}")
    Object deleteTicket(@Path("ticketId") String ticketId, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/ticket/answer/list")
    Object getTicketAnswers(Continuation<? super Response<ApiResponseModel<List<TicketDetailData>>>> cb);

    @POST("rest/v3/ticket/save")
    Object saveTicket(@Query("phoneNo") String phoneNo, @Query("email") String email, @Query("description") String description, @Query("type") String type, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("public/otp/send")
    Object sendOtp(@Body OtpRequestData otpRequestData, Continuation<? super Response<ApiResponseModel<LoginData>>> cb);

    @POST("public/otp/verification")
    Object verifyOtp(@Body OtpRequestData otpRequestData, Continuation<? super Response<ApiResponseModel<LoginData>>> cb);

    @GET("rest/v3/sensor/report")
    Object getSensorReport(@Query("ouids") String ouid, @Query("dateRange") String dateRange, @Query("type") String type, Continuation<? super Response<ApiResponseModel<List<SensorReportData>>>> cb);

    @POST("rest/v3/sensor/mode")
    Object setSensorMode(@Body SensorDTO sensorDTO, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @FormUrlEncoded
    @POST("rest/v3/command/video")
    Object sendVideoCommand(@Field("ouid") String ouid, @Field("command") String command, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @GET("ajax/v3/client/vehicles/{clientUsername}")
    Object getClientVehicles(@Path("clientUsername") String clientUsername, Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @GET("ajax/v3/device/client/list/{client}")
    Object getClientDevices(@Path("client") String client, Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @GET("ajax/v3/transporter/company/list/{client}")
    Object getClientTransporters(@Path("client") String client, Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @GET("ajax/v3/transporter/company/lock/list/{client}")
    Object getTransporterLockList(@Path("client") String client, Continuation<? super Response<ApiResponseModel<List<TransporterDataForRelay>>>> cb);

    @POST("transporter/ajax/save/app")
    Object saveTransporter(@Body TransporterModel transporterModel, Continuation<? super Response<ApiResponseModel<TransporterResponseModel>>> cb);

    @GET("ajax/v3/vehicle/log/report/search")
    Object searchVehicleLogReport(@Query("type") String type, @Query("monthDetail") String monthDetail, Continuation<? super Response<ApiResponseModel<List<VehicleLogDetailData>>>> cb);

    @GET("rest/gcm/getnotifications")
    Object getNotifications(@Header("ouid") String ouid, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("rest/v3/driver/allocation/report")
    Object getDriverAllocationReport(@Body SearchDTO searchDTO, Continuation<? super Response<ApiResponseModel<List<DriverAssignmentReportResponseModel>>>> cb);

    @POST("analytics/dashboard/data")
    Object getAnalyticsDashboardData(@Body SearchDTO searchDTO, Continuation<? super Response<ApiResponseModel<AnalyticsDashboardDTO>>> cb);

    @Multipart
    @POST("api/files/uploadToS3")
    Object uploadFileToS3(@Part MultipartBody.Part file, @Part("fileName") RequestBody fileName, @Part("oldFileName") RequestBody oldFileName, @Part("rootClient") RequestBody rootClient, Continuation<? super Response<ApiResponseModel<UploadFileDto>>> cb);

    @POST("rest/v3/driver/save/app")
    Object saveDriver(@Body DriverData driverData, Continuation<? super Response<ApiResponseModel<DriverData>>> cb);

    @POST("rest/v3/driver/edit/app")
    Object editDriver(@Body DriverData driverData, Continuation<? super Response<ApiResponseModel<DriverData>>> cb);

    @GET("rest/v3/driver/detail/list")
    Object getDriverList(Continuation<? super Response<ApiResponseModel<List<DriverData>>>> cb);

    @POST("rest/v3/enquiry/save")
    Object saveEnquiry(@Body EnquiryData enquiryData, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("ajax/v3/payment/detail/save")
    Object savePaymentDetail(@Body PaymentDetailModel paymentDetailModel, Continuation<? super Response<ApiResponseModel<PaymentDetailModel>>> cb);

    @POST("ajax/v3/vehicle/save/app")
    Object saveNewVehicle(@Body NewVehicleAddModel newVehiclesData, Continuation<? super Response<ApiResponseModel<NewVehicleAddModel>>> cb);

    @POST("rest/v1/vehicle/add")
    Object addSimVehicle(@Body SimDetail simDetail, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/announcement/delete/{id}")
    Object deleteAnnouncement(@Path("id") String announcementId, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("rest/userprofile/setting/save")
    Object saveUserProfileSetting(@Body UserProfileSettingDTO destinationDTO, Continuation<? super Response<ApiResponseModel<UserProfileSettingDTO>>> cb);

    @POST("ajax/v3/role/user/save")
    Object saveTransporterAccess(@Body TransporterAccessDTO transporterAccessDTO, Continuation<? super Response<ApiResponseModel<TransporterAccessDTO>>> cb);

    @GET("ajax/v3/role/detail/list")
    Object getRoleList(Continuation<? super Response<ApiResponseModel<List<TransporterRoleList>>>> cb);

    @POST("ajax/v3/vehicle/save/dynamic/fields")
    Object saveDynamicFields(@Body CustomFieldSaveDTO customFieldSaveDTO, Continuation<? super Response<ApiResponseModel<NewVehicleAddModel>>> cb);

    @GET("ajax/v3/vehicle/info")
    Object getVehicleInfo(@Query("transporter") String transporter, Continuation<? super Response<ApiResponseModel<Map<String, VehicleData>>>> cb);

    @GET("ajax/v3/dashboard/advance/projection/live-track/v2")
    Object getLiveTrackProjection(@Query("ouids") String ouids, Continuation<? super Response<ApiResponseModel<Map<String, VehicleData>>>> cb);

    @POST("http://203.0.113.10:12056/api/v1/basic/record/task")
    Object createStreamaxRecordTask(@Body UploadStreamaxDTO uploadStreamaxDTO, Continuation<? super Response<ApiResponseModel<StreamaxUploadResponse>>> cb);

    @POST("streamX/completeTask")
    Object completeStreamXTask(@Body CompleteTaskRequestDTO requestDTO, Continuation<? super Response<ApiResponseModel<StreamXCompleteTaskResponse>>> cb);

    @GET("streamX/generateToken")
    Object generateStreamaxToken(@Query("username") String username, @Query("password") String password, Continuation<? super Response<ApiResponseModel<StreamaxTokenResponseDTO>>> cb);

    @GET("howen/signin/v1")
    Object signInHowen(@Query("ouid") String ouid, Continuation<? super Response<ApiResponseModel<HowenTokenResponseDTO>>> cb);

    @GET("rest/streamx/download/getData")
    Object getStreamxDownloadData(@Query("imei") String imei, @Query("starttime") String startTime, @Query("endtime") String endTime, Continuation<? super Response<ApiResponseModel<List<StreamXDownloadDTO>>>> cb);

    @POST("rest/streamx/download/alarmList")
    Object getStreamxAlarmList(@Body StreamaxAlarmFilterRequest request, Continuation<? super Response<ApiResponseModel<List<StreamaxAlarmResponseDTO>>>> cb);

    @GET("rest/streamx/download/delete/{taskId}")
    Object deleteStreamxDownload(@Path("taskId") String taskId, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("rest/v3/vehicle/edit")
    Object editVehicle(@Query("vehicleNo") String vehicleRegNo,
                       @Query("alias") String alias,
                       @Query("ouid") String ouid,
                       @Query("mileage") Double mileage,
                       @Query("overspeed") Integer speedLimit,
                       @Query("type") String vehicleType,
                       @Query("odometer") Integer odometer,
                       @Query("driverNo") String driver,
                       @Query("remark") String comment,
                       @Query("extraRemark") String confidentialMarking,
                       @Query("loadingStatus") String loadingStatus, Continuation<? super Response<ApiResponseModel<VehicleData>>> cb);

    @POST("rest/v1/vehicle/lock")
    Object lockVehicle(@Query("ouid") String ouid, @Query("medium") String medium, @Query("requestType") String requestType, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/driver/fetch/all/{ouid}")
    Object getDriversByOuid(@Path("ouid") String ouid, Continuation<? super Response<ApiResponseModel<List<DriverData>>>> cb);

    @POST("rest/v3/setting/update/myprofile")
    Object updateMyProfile(@Body MyProfileData myProfileData, Continuation<? super Response<ApiResponseModel<MyProfileData>>> cb);

    @GET("rest/v3/setting/get/myprofile")
    Object getMyProfile(Continuation<? super Response<ApiResponseModel<MyProfileData>>> cb);

    @POST("rest/v2/service/edit/app")
    Object editVehicleService(@Body VehicleServiceAndMaintenanceAlertsModel serviceModel, Continuation<? super Response<ApiResponseModel<ServiceMaintenanceDTO>>> cb);

    @POST("ajax/v3/multishare/vehicles/save")
    Object saveMultishareVehicles(@Query("ouidsVehicleNameMap") String ouidsVehicleNameMap, @Query("duration") int duration,Continuation<? super Response<ApiResponseModel<String>>> cb);

    @GET("rest/v1/vehicle/service/{vehicleId}")
    Object getVehicleService(@Path("vehicleId") String vehicleId, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("rest/v1/vehicle/service")
    Object saveMaintenanceAlert(@Body MaintenanceAlertData maintenanceAlertData, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("rest/v2/service/save/app")
    Object saveVehicleService(@Body VehicleServiceAndMaintenanceAlertsModel serviceModel, Continuation<? super Response<ApiResponseModel<ServiceMaintenanceDTO>>> cb);

    @DELETE("rest/v1/vehicle/service/{serviceId}")
    Object deleteVehicleService(@Path("serviceId") String serviceId, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("rest/v3/ticket/chat/{ticketId}")
    Object sendTicketChat(@Path("ticketId") String ticketId, @Query("msg") String msg, Continuation<? super Response<ApiResponseModel<TicketDetailData>>> cb);

    @POST("rest/v3/ticket/reopen/chat/{ticketId}")
    Object reopenTicketChat(@Path("ticketId") String ticketId, Continuation<? super Response<ApiResponseModel<TicketDetailData>>> cb);

    @POST("rest/v3/ticket/refresh/chat/{ticketId}")
    Object refreshTicketChat(@Path("ticketId") String ticketId, Continuation<? super Response<ApiResponseModel<TicketDetailData>>> cb);

    @GET("rest/v3/ticket/chat/complete/{ticketId}")
    Object completeTicketChat(@Path("ticketId") String ticketId, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/setting/app/theme")
    Object getAppTheme(@Query("domain") String domain, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("rest/v3/gcm/register")
    Object registerGcm(@Body GcmRegisterData gcmRegisterData, Continuation<? super Response<ApiResponseModel<LoginData>>> cb);

    @POST("rest/v3/geofence/save")
    Object saveGeofence(@Body GeoDetailData geoDetailData, Continuation<? super Response<ApiResponseModel<GeoDetailData>>> cb);

    @POST("rest/v3/geofence/edit")
    Object editGeofence(@Body GeoDetailData geoDetailData, Continuation<? super Response<ApiResponseModel<GeoDetailData>>> cb);

    @GET("rest/v3/geofence/detail/list")
    Object getGeofenceList(Continuation<? super Response<ApiResponseModel<List<GeoDetailData>>>> cb);

    @POST("rest/v3/geofence/report/poi")
    Object getPoiReport(@Body PoiRequestModel poiRequestModel, Continuation<? super Response<ApiResponseModel<List<PoiReportResponseModel>>>> cb);

    @GET("rest/v3/group/list")
    Object getGroupList(Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @POST("rest/v3/historical/location")
    Object getHistoricalLocation(@Body HistoryLocationRequestData historyLocationRequestData, Continuation<? super Response<ApiResponseModel<VehicleCoordinate>>> cb);

    @POST("rest/v4/tpr/vehicle/route/history")
    Object getVehicleRouteHistory(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<ArrayList<VehicleCoordinate>>>> cb);

    @GET("rest/v4/tpr/fetch/refk/address")
    Object getAddressByRefk(@Query("refk") Integer refk, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @GET("rest/v3/gcm/unregister")
    Object unregisterGcm(@Query("deviceId") String deviceId, @Query("isLoggedOut") Boolean isLoggedOut, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("rest/v3/km/summary/daywise/report")
    Object getDaywiseKmReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<DayWiseKm>>>> cb);

    @GET("rest/v3/driver/remove/{driverId}")
    Object removeDriver(@Path("driverId") String driverId, Continuation<? super Response<ApiResponseModel<DriverData>>> cb);

    @POST("rest/v3/driver/assign")
    Object assignDriver(@Body DriverAssignData driverAssignData, Continuation<? super Response<ApiResponseModel<DriverAssignData>>> cb);

    @POST("ajax/v3/vehicle/pp/coin/attachment/reports")
    Object getCoinAttachmentReports(@Body CoinAttachmentDto coinAttachmentDto, Continuation<? super Response<ApiResponseModel<List<VehicleCoinAttachModel>>>> cb);

    @POST("rest/v3/analysis/dms/report")
    Object getDmsReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> cb);

    @POST("rest/v3/analysis/adas/report")
    Object getAdasReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> cb);

    @POST("rest/v3/dbViolation/report")
    Object getDbViolationReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<VideoAnalysisDataDTO>>>> cb);

    @POST("rest/v3/report/speed/distance")
    Object getSpeedDistanceReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<SpeedVsDistanceReport>>>> cb);

    @POST("rest/v3/report/distance")
    Object getDistanceReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<Map<String, String>>>>> cb);

    @POST("rest/v3/sr/report/status")
    Object getStatusReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<ArrayList<StatusReportDTO>>>> cb);

    @POST("rest/v4/sr/report/status")
    Object getStatusReportV4(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<ArrayList<StatusReportDTO>>>> cb);

    @GET("ajax/v3/vehicle/pp/available/coins/{client}")
    Object getAvailableCoins(@Path("client") String client, Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @POST("rest/v3/fuel/detail/summary")
    Object getFuelDetailSummary(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<FuelSummaryData>>>> cb);

    @POST("ajax/v3/elock/history/report")
    Object getElockHistoryReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<ELockReportResponseModel>>>> cb);

    @POST("ajax/v3/user/pp/coin/transfer/reports")
    Object getCoinTransferReports(@Body CoinDistributionDto coinDistributionDto, Continuation<? super Response<ApiResponseModel<List<UserCoinDistributionModel>>>> cb);

    @POST("rest/v3/sim/tracking/schedule/add")
    Object addSimTrackingSchedule(@Query("ouid") String vehicleUid, @Query("start") String startDate, @Query("end") String endDate, @Query("frequency") Integer frequency, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v1/transporter/vehicle/{vehicleId}")
    Object getTransporterVehicle(@Path("vehicleId") String vehicleId, Continuation<? super Response<ApiResponseModel<Map<String, VehicleData>>>> cb);

    @GET("rest/v1/transporter/vehicles-projection")
    Object getTransporterVehiclesProjection(Continuation<? super Response<ApiResponseModel<List<VehicleData>>>> cb);

    @POST("ajax/v3/vehicle/pp/coin/expiring/report")
    Object getExpiringCoinReport(@Body CoinAttachmentDto coinAttachmentDto, Continuation<? super Response<ApiResponseModel<List<ExpiringCoinReportDto>>>> cb);

    @GET("rest/v3/sim/tracking/report")
    Object getSimTrackingReport(Continuation<? super Response<ApiResponseModel<SimTrackingData>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/task/delete")
    Object deleteVideoHistoryTask(@Body RecordData dto, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("rest/v4/sr/report/stoppage/summary")
    Object getStoppageSummaryReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<TravelSummaryRecord>>>> cb);

    @GET("v4/analog/report/temperature")
    Object getTemperatureReport(@Query("ouid") String vehicleId, @Query("dateRange") String dateRange, Continuation<? super Response<ApiResponseModel<List<FuelChartReportData>>>> cb);

    @GET("rest/v3/vehicle/max/fuel/info")
    Object getMaxFuelInfo(Continuation<? super Response<ApiResponseModel<Map<String, VehicleFuelInfo>>>> cb);

    @POST("rest/v4/sr/day/wise/report/travel/summary")
    Object getTravelSummaryReport(@Body ReportRequestData reportRequestData, Continuation<? super Response<ApiResponseModel<List<TravelSummaryModel>>>> cb);

    @POST("rest/v3/log/history/save")
    Object saveLoginHistory(@Body LoginHistoryData loginHistoryData, Continuation<? super Response<ApiResponseModel<LoginHistoryData>>> cb);

    @POST("rest/v3/gcm/updateLastActive")
    Object updateGcmLastActive(@Query("gcmKey") String gcmKey, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @GET("ajax/v3/dynamic/schema/field/{vehicleId}")
    Object getVehicleCustomFields(@Path("vehicleId") String vehicleId, Continuation<? super Response<ApiResponseModel<List<CustomFieldData>>>> cb);

    @GET("rest/v3/client/transporter")
    Object getTransporterList(Continuation<? super Response<ApiResponseModel<List<ClientTransporterData>>>> cb);

    @GET("rest/v3/vehicle/subscription/expired")
    Object getExpiredSubscriptions(@Query("client") String client, @Query("transporter") String transporter, Continuation<? super Response<ApiResponseModel<List<SubscriptionExpiredReportData>>>> cb);

    @POST("rest/v3/vehicle/subscription/changed")
    Object getSubscriptionChanges(@Query("client") String client, @Query("transporter") String transporter, Continuation<? super Response<ApiResponseModel<List<SubscriptionChangedDTO>>>> cb);

    @GET("rest/v1/subscription/check")
    Object checkSubscription(Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/lock/report/detail")
    Object getLockReportDetail(@Query("ouids") String ouids, Continuation<? super Response<ApiResponseModel<List<LockHistoryDTO>>>> cb);

    @POST("rest/v3/razopay/verify/payment/signature")
    Object verifyRazorpaySignature(@Query("orderId") String orderId,
                                   @Query("razorpayPaymentId") String razorpayPaymentId,
                                    @Query("razorpaySignature") String razorpaySignature,
                                    @Query("accountId") String accountId,
                                   Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/fuel/price/state/city/wise")
    Object getFuelPriceByCityState(@Query("city") String city,
                                   @Query("state") String state, Continuation<? super Response<ApiResponseModel<List<FuelPriceDetailData>>>> cb);

    //login
    @POST("https://india.mettaxiot.com/gps/v2/openapi/system/createToken")
    Object createMettaXToken(@Body MetaXTokenDTO metaXTokenDTO,Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/audio/talk/plus")
    Object startAudioTalk(@Body MetaXLiveVideoDTO videoDTO, Continuation<? super Response<ApiResponseModel<MettaXTelecomDataResponse>>> cb);


    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/live")
    Object startLiveVideo(@Body MetaXLiveVideoDTO videoDTO, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/upload")
    Object uploadVideoHistory(@Body MetaXPlaybackDTO dto, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/replay")
    Object replayVideoHistory(@Body MetaXPlayVideo dto, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/replaySet")
    Object replayVideoHistorySet(@Body MetaXPlackBackReplayRequestDTO dto, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("http://203.0.113.10:12056/api/v1/basic/evidence-center/video/list")
    Object getEvidenceVideoList(@Body ChannelRequestDTO dto, Continuation<? super Response<ApiResponseModel<List<ChannelVideo>>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/list")
    Object getMetaXPlaybackList(@Body MetaXPlaybackDTO dto, Continuation<? super Response<ApiResponseModel<List<MetaXPlaybackListDTO>>>> cb);

    @POST("rest/v1/change/password")
    Object changePassword(@Query("newPassword") String newPassword, @Query("confirmPassword") String confirmPassword, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @POST("rest/v3/jobsheet/closed")
    Object closeJobSheet(@Body TechJobSheetClosedData techJobSheetClosedData, Continuation<? super Response<ApiResponseModel<TechnicianData>>> cb);

    @GET("rest/v3/announcement/popup")
    Object getAnnouncementPopup(Continuation<? super Response<ApiResponseModel<AnnouncementData>>> cb);

    @GET("rest/v3/jobsheet/detail/list")
    Object getJobSheetList(Continuation<? super Response<ApiResponseModel<List<TechnicianData>>>> cb);

    @GET("rest/v3/sms/email/map")
    Object getSmsEmailMap(Continuation<? super Response<ApiResponseModel<Map<String, String>>>> cb);

    @POST("ajax/v3/vehicle/detail/save/app")
    Object saveVehicleDetail(@Body VehicleDetailModel vehicleDetailModel, Continuation<? super Response<ApiResponseModel<VehicleDetailModel>>> cb);

    @POST("https://india.mettaxiot.com/gps/v2/openapi/video/history/upload/task")
    Object createDownloadCenterTask(@Body Record dto, Continuation<? super Response<ApiResponseModel<MettaXDownloadCenterResponse>>> cb);

    @POST("http://203.0.113.10:9966/vss/webdownrecord/findPage.action")
    Object getStreamaxDownloadData(@Body DownloadCenterRequestDTO dto, Continuation<? super Response<ApiResponseModel<DownloadCenterResponseDTO>>> cb);

    @POST("http://203.0.113.10:9966/vss/webdownrecord/taskManagement.action")
    Object insertDownloadRecord(@Body DeleteDownloadCenterDTO dto, Continuation<? super Response<ApiResponseModel<String>>> cb);

    @POST("http://203.0.113.10:9966/vss/webdownrecord/insert.action")
    Object insertStreamaxDownloadData(@Body UploadForHowenDevice dto, Continuation<? super Response<ApiResponseModel<UploadResponseData>>> cb);

    @POST("http://203.0.113.10:9966/vss/webdownrecord/findTaskProgress.action")
    Object findDownloadTaskProgress(@Body DownloadCenterFileProgressDTO dto, Continuation<? super Response<ApiResponseModel<DownloadCenterFileProgressResponseDTO>>> cb);

    @POST("http://203.0.113.10:9966/vss/record/videoFileSearch.action")
    Object videoFileSearch(@Body AlarmRequestDTO dto, Continuation<? super Response<ApiResponseModel<AlarmData>>> cb);

    @POST("http://203.0.113.10:9966/vss/record/videoFileSearch.action")
    Object fileData(@Body HowenPlaybackListDTO dto, Continuation<? super Response<ApiResponseModel<FileData>>> cb);


    @POST("streamX/find/videoProgress")
    Object findVideoProgress(@Body RefreshRequestDTO dto, Continuation<? super Response<ApiResponseModel<RefreshData>>> cb);

    @POST("rest/v3/vault/save")
    Object saveVault(@Body Vault vault, Continuation<? super Response<ApiResponseModel<Object>>> cb);

    @GET("rest/v3/vault/list")
    Object getVaultList(@Query("ouid") String ouid, Continuation<? super Response<ApiResponseModel<Vault>>> cb);

    @POST("rest/v5/fuel/consumption/report")
    Object getFuelConsumptionReport(@Body FuelReportRequestData data, Continuation<? super Response<ApiResponseModel<FuelConsumptionNewResponseDTO>>> cb);

    @POST("rest/v5/fuel/fill/report")
    Object getFuelFillReport(@Body FuelReportRequestData data, Continuation<? super Response<ApiResponseModel<FuelFillReportNewDto>>> cb);

    @GET("rest/v5/fuel/report/chart")
    Object getFuelInfoCharts(@Query("ouid") String ouid,
                             @Query("dateRange") String dateRange,
                             @Query("format") String format,
                             @Query("interval") Integer interval,
                             Continuation<? super Response<ApiResponseModel<FuelChartFinalResponse>>> cb);


    @POST("device/ajax/save/app")
    Object saveDevice(@Body Device device, Continuation<? super Response<ApiResponseModel<Device>>> cb);

    @GET("http://203.0.113.10:12056/api/v1/basic/record/filelist")
    Object getStreamaxFileList(@Query("key") String key, @Query("terid") String terid, @Query("starttime") String startTime, @Query("endtime") String endTime, @Query("chl") String chl, @Query("ft") String ft, @Query("st") Integer st, Continuation<? super Response<ApiResponseModel<List<StreamaxHistoryResponseDTO>>>> cb);


    @GET("http://203.0.113.10:12056/api/v1/basic/record/video")
    Object getRecordVideo(@Query("key") String key, @Query("terid") String terid, @Query("starttime") String startTime, @Query("endtime") String endTime, @Query("chl") String chl, Continuation<? super Response<ApiResponseModel<StreamaxLiveVideoResponse>>> cb);

    @GET("http://203.0.113.10:12056/api/v1/basic/live/video")
    Object liveVideo(@Query("key") String key, @Query("terid") String terid, @Query("chl") Integer chl, @Query("audio") Integer audio, @Query("st") Integer st, @Query("port") Integer port, Continuation<? super Response<ApiResponseModel<StreamaxLiveVideoResponse>>> cb);

}
