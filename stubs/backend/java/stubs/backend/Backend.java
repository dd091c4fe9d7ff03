// Stand-in for the app's backend: the state (seed + posted records) and the answer of every endpoint.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import javax.imageio.ImageIO;

class Backend {
    interface Api { JsonObject run(JsonObject d); }
    interface Rec { String apply(JsonObject r, JsonObject result); }

    static final class Bad extends RuntimeException {
        final int code;
        Bad(int code, String msg) { super(msg); this.code = code; }
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    static final String[] LEAD_KEYS = {"CreatedBy", "SalesFormId", "CardCode", "MobileNo", "SecondaryMobileNo", "TitleId",
            "ProspectName", "EmailId", "Address", "StateId", "DistrictId", "City", "Tehsil", "Village", "PinCode", "TypeOfSaleId",
            "TypeOfLead", "ModelId", "Quantity", "IndustryId", "SourceOfEnquiryId", "StageOfLeadId", "JCBSuggestedDays",
            "DealerSuggestedDays", "NextFollowupDate", "ExpectedPurchaseDate", "Remarks", "BillerName", "FatherName",
            "LeadAssignedTo", "TypeOfPersonId", "OtherPerson", "OpportunityStatusId", "CompetitorId", "CompetitorModelId",
            "DealerId", "LostRemarks", "ClosedReasonId"};
    static final List<String> LEAD_NUMS = Arrays.asList("CreatedBy", "SalesFormId", "TitleId", "StateId", "DistrictId",
            "TypeOfSaleId", "TypeOfLead", "ModelId", "IndustryId", "SourceOfEnquiryId", "StageOfLeadId", "LeadAssignedTo",
            "TypeOfPersonId", "OpportunityStatusId", "DealerId");

    final JsonObject db;
    final Map<String, Api> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, JsonObject> seen = new HashMap<>();
    String host = "localhost:8089";
    int nextId = 9001;

    Backend(JsonObject seed) {
        db = seed;
        dates(db);
        for (JsonObject l : objs("Leads")) {
            merge(l, l, false);
            if (!l.has("CreationDate")) l.addProperty("CreationDate", now());
        }
        routes.put("JCBEmployee/ValidateWebLogin", this::login);
        routes.put("JCBEmployee/ChangePassword", this::changePassword);
        routes.put("JCBEmployee/UpdateFCMId", d -> userField(d, "UserId", "FCMId", "Token has been saved."));
        routes.put("JCBEmployee/UpdateProfileImage", d -> userField(d, "EmployeeID", "Image", "Profile picture has been updated."));
        routes.put("JCBGlobal/GetMessageBoard", this::messages);
        routes.put("JCBGlobal/GetSynDataForApp", this::serviceSync);
        routes.put("JCBGlobal/GetJobDetailList", d -> resp(302, "Data found", obj("ListJobDetail", jobs(user(d, "UserId")))));
        routes.put("JCBService/UpdateJobStatus", this::acceptJob);
        routes.put("JCBService/InsertStartEndJob", d -> batch(d, "ListOdStartEndJob", "StartEndJobs", r -> s(r, "UserId") + "/" + s(r, "Id"), this::startEnd));
        routes.put("JCBService/InsertJobDetailFinal", d -> batch(d, "ListOfJobDetail", "JobReports", r -> s(r, "UserId") + "/" + s(r, "Id"), this::jobFinal));
        routes.put("JCBService/InsertExpenseApllication", d -> batch(d, "List", "Expenses", r -> s(r, "EmployeeID") + "/" + s(r, "Id"),
                (r, x) -> { x.add("Id", rowId(r)); x.addProperty("Message", "Expense has been submitted."); return need(r, "Id", "EmployeeID", "DealerId", "StationTypeId", "ModeOfTravelId", "ExpenseDays"); }));
        routes.put("JCBService/InsertNewServiceLead", d -> batch(d, "ListOfServiceLead", "ServiceLeads", r -> s(r, "UserID") + "/" + s(r, "Id"),
                (r, x) -> { x.add("Id", rowId(r)); r.addProperty("CreatedDate", now()); x.addProperty("Message", "Service lead has been submitted."); return need(r, "Id", "UserID", "MachineNo", "RequirementId"); }));
        routes.put("JCBService/InsertUserFeedbackDetail", d -> batch(d, "ListOfFeedback", "Feedback",
                r -> s(r, "UserId") + "/" + (s(r, "ModuleName") + "/" + s(r, "Description")).hashCode(),
                (r, x) -> { x.addProperty("Message", "Your feedback has been submitted."); return need(r, "UserId", "Description"); }));
        routes.put("JCBSalesServices/InsertNewSalesLead", d -> batch(d, "ListOfeSalesLead", "SalesLeadPosts",
                r -> s(r, "UnqId").isEmpty() ? "r" + s(r, "CreatedBy") + "/" + s(r, "Id") : "u" + s(r, "UnqId") + "/" + s(r, "MobileNo"), this::salesLead));
        routes.put("JCBSalesServices/UpdateSalesLead", d -> batch(d, "ListOfeSalesLead", "SalesLeadUpdates",
                r -> s(r, "UnqId").isEmpty() ? "t" + System.nanoTime() : s(r, "UnqId") + "/" + s(r, "Id"), this::updateLead));
        routes.put("JCBSalesServices/VerifySalesLeadCreation", this::verifyLead);
        routes.put("JCBSalesServices/GetSynDataForApp", this::salesSync);
        routes.put("JCBSalesServices/GetSalesSyncDataForServiceApp", this::salesSync);
        routes.put("JCBSalesServices/GetOpportunityDetailDataForApp", this::opportunity);
        routes.put("JCBSalesServices/AssignReassignLead", this::assignLead);
        routes.put("JCBSalesServices/GetDSEDashboardListForApp", this::dseDashboard);
        routes.put("JCBSalesServices/GetDSMDashboardListForApp", this::dsmDashboard);
        routes.put("JCBSalesServices/GetASM_RPM_RGM_DPDashboardListForApp", this::asmDashboard);
        routes.put("JCBAttendance/InsertAttendance", this::attendance);
        routes.put("JCBService/InsertUserLatLong", this::location);
        routes.put("JCBService/GetServiceEngineerLocation", this::engineerLocations);
        routes.put("JCBService/GetServiceCallReport", d -> resp(302, "Data found", obj("ServiceCallReport", callReport(need1(d, "DealerId"), -1))));
        routes.put("JCBService/GetOpenPendingCompletedJobs", this::callStatus);
        routes.put("JCBService/GetOpenPendingCompletedJobsDetail", this::callStatusDetail);
        routes.put("JCBService/GetMyLeads", this::myLeads);
        routes.put("JCBWebReports/MTTRDashboard", this::mttr);
        routes.put("JCBWebReports/MTTRGraphDashboard", this::mttrGraph);
        routes.put("JCBCampaignInformation/GetCampaignSyncData", d -> campaignSync(set(need1(d, "DealerId"))));
        routes.put("JCBCampaignInformation/GetCampaignSyncDataforASMRSM", d -> campaignSync(dealers(user(d, "UserId"))));
        routes.put("JCBCampaignInformation/GetAllCampaignsWithMappedDealers", d -> campaignList("Campaigns", dealers(user(d, "UserId"))));
        routes.put("JCBCampaignManagement/GetDealerCampaignsList", d -> campaignList("DealerCampaigns", set(need1(d, "DealerId"))));
        routes.put("JCBCampaignMobile/InsertCampaignData", this::campaignData);
        routes.put("JCBCampaignMobile/InsertCampaignRemarks", d -> store(d, "CampaignRemarks", "Remarks have been saved.", "CampaignId", "TargetId", "EngineerId"));
        routes.put("JCBCampaignMobile/InsertEngineerLocation", d -> store(d, "EngineerLocations", "Location has been saved.", "CampaignId", "TargetId", "EngineerId", "InOut"));
        routes.put("JCBCampaignReports/GetCampaignDealers", this::dealersOfCampaign);
        routes.put("JCBCampaignReports/GetRegionCampaignReport", this::regionReport);
        routes.put("JCBCampaignReports/GetDealerCampaignReport", this::dealerReport);
        routes.put("JCBCampaignReports/GetDealerManagerCampaignReport", this::dealerReport);
        routes.put("Stub/Table", d -> resp(302, "Data found", list(need1(d, "Name")))); // for tests: a table of the state
    }

    synchronized JsonObject call(String route, String body, String host) {
        this.host = host;
        Api api = routes.get(route);
        if (api == null) {
            System.err.println("Backend stand-in: unknown path " + route);
            return resp(404, "Service " + route + " not found", null);
        }
        try {
            if (body.trim().isEmpty()) throw new Bad(400, "Request body is missing");
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            return api.run(o.has("Data") && o.get("Data").isJsonObject() ? o.getAsJsonObject("Data") : o);
        } catch (Bad b) {
            return resp(b.code, b.getMessage(), null);
        } catch (RuntimeException e) {
            return resp(400, "Invalid request: " + e.getMessage(), null);
        }
    }

    // ---- JSON and lookup helpers

    static JsonObject resp(int code, String msg, JsonElement data) {
        JsonObject o = obj("MessageCode", code, "Message", msg);
        if (data != null) o.add("Data", data);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String need(JsonObject o, String... keys) {
        for (String k : keys) if (o.get(k) == null || o.get(k).isJsonNull()) throw new Bad(400, k + " is required");
        return null;
    }

    /** Expense and service-lead Id is the local row id + the 4-digit UnqID; the app marks rows sent by the row id answered. */
    static JsonPrimitive rowId(JsonObject r) {
        String id = s(r, "Id");
        return new JsonPrimitive(id.length() > 4 ? id.substring(0, id.length() - 4) : id);
    }

    static String need1(JsonObject o, String key) {
        need(o, key);
        return s(o, key);
    }

    static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonArray list(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    List<JsonObject> objs(String table) {
        return objs(list(table));
    }

    JsonArray master(String group, String list) {
        JsonArray a = db.getAsJsonObject(group).getAsJsonArray(list);
        return a == null ? new JsonArray() : a;
    }

    static JsonObject find(List<JsonObject> l, String k, String v) {
        for (JsonObject o : l) if (s(o, k).equals(v)) return o;
        return null;
    }

    JsonObject find(String table, String k, String v) {
        return find(objs(table), k, v);
    }

    JsonObject opt(String table, String k, String v) {
        JsonObject o = find(table, k, v);
        return o == null ? new JsonObject() : o;
    }

    String name(String group, String list, String idKey, String id, String nameKey) {
        return s(find(objs(master(group, list)), idKey, id), nameKey);
    }

    JsonObject product(String id) {
        JsonObject p = find(objs(master("Common", "ListOfProduct")), "ProductID", id);
        return p == null ? new JsonObject() : p;
    }

    JsonObject user(JsonObject d, String key) {
        JsonObject u = find("Users", "EmployeeID", need1(d, key));
        if (u == null) throw new Bad(404, "Employee " + s(d, key) + " not found");
        return u;
    }

    String uname(String id) {
        return s(find("Users", "EmployeeID", id), "Name");
    }

    String dealerName(String id) {
        return s(find("Dealers", "DealerId", id), "DealerName");
    }

    /** The dealers a user sees: the own dealer first, then the mapped ones. */
    Set<String> dealers(JsonObject u) {
        Set<String> ds = set(s(u, "DealerId"));
        for (JsonElement e : a(u, "Dealers")) ds.add(e.getAsString());
        return ds;
    }

    static Set<String> set(String... v) {
        return new LinkedHashSet<>(Arrays.asList(v));
    }

    JsonArray dealerList(Set<String> ids, boolean idAsText) {
        JsonArray a = new JsonArray();
        for (String id : ids) if (find("Dealers", "DealerId", id) != null)
            a.add(obj("DealerId", idAsText ? id : (Object) Integer.valueOf(id), "DealerName", dealerName(id)));
        return a;
    }

    JsonArray staff(Set<String> ids, int role, boolean withDealer) {
        JsonArray a = new JsonArray();
        for (JsonObject u : objs("Users")) if (n(u, "RoleId") == role && ids.contains(s(u, "DealerId")))
            a.add(withDealer ? obj("DealerId", n(u, "DealerId"), "EmployeeId", n(u, "EmployeeID"), "Name", s(u, "Name"))
                    : obj("EmployeeId", n(u, "EmployeeID"), "Name", s(u, "Name")));
        return a;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(ISO);
    }

    static LocalDateTime time(String v) {
        for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "dd-MMM-yyyy HH:mm:ss", "dd-MMM-yyyy hh:mm:ss a"}) {
            try {
                return LocalDateTime.parse(v.trim(), DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (RuntimeException e) { /* next format */ }
        }
        return null;
    }

    /** Date text (picker d-MMMM-yyyy, stored dd-MMM-yyyy) becomes the yyyy-MM-ddTHH:mm:ss form the app parses back. */
    static String iso(String v) {
        for (String f : new String[]{"dd-MMM-yyyy", "d-MMMM-yyyy", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            try {
                return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern(f, Locale.ENGLISH)).atStartOfDay().format(ISO);
            } catch (RuntimeException e) { /* next format */ }
        }
        return v;
    }

    static String day(String isoTime) {
        LocalDateTime t = time(isoTime);
        return t == null ? isoTime : t.format(DAY);
    }

    /** Seed strings "@-3" or "@+2 14:30" are dates relative to today (10:00 unless a time is given). */
    static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(dates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsString().matches("@[+-]?\\d+( \\d\\d:\\d\\d)?")) {
            String[] p = e.getAsString().substring(1).split(" ");
            LocalTime t = p.length > 1 ? LocalTime.parse(p[1]) : LocalTime.of(10, 0);
            return new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(p[0])).atTime(t).format(ISO));
        }
        return e;
    }

    String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://" + host + "/" + path;
    }

    /**
     * Runs rec on each record of d[listKey] and answers [{Id, Status, Message}] per record. A record that is
     * the same as one stored before under its key (a re-send after a lost reply) is not stored again and gets
     * its first answer back; a different record under the same key (row ids start again on a new install) is new.
     */
    JsonObject batch(JsonObject d, String listKey, String table, Function<JsonObject, String> key, Rec rec) {
        need(d, listKey);
        JsonArray out = new JsonArray();
        String fail = null;
        for (JsonElement e : d.getAsJsonArray(listKey)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject x = obj("Id", r.has("Id") ? r.get("Id") : new JsonPrimitive(0));
            String k = table + "|" + key.apply(r) + "|" + r;
            if (seen.containsKey(k)) {
                out.add(seen.get(k));
                continue;
            }
            String err;
            try {
                err = rec.apply(r, x);
            } catch (Bad b) {
                err = b.getMessage();
            }
            x.addProperty("Status", err == null ? 1 : 0);
            if (err != null || !x.has("Message")) x.addProperty("Message", err == null ? "Record has been saved." : err);
            if (err == null) {
                list(table).add(r);
                seen.put(k, x);
            } else if (fail == null) {
                fail = err;
            }
            out.add(x);
        }
        String msg = out.size() == 1 ? s(out.get(0).getAsJsonObject(), "Message") : fail == null ? "Data has been submitted successfully." : fail;
        return resp(fail == null ? 201 : 191, msg, out);
    }

    /** Stores d (body without a Data wrapper) and answers 201 with one result record. */
    JsonObject store(JsonObject d, String table, String msg, String... keys) {
        need(d, keys);
        String k = table + "|" + d.toString().hashCode();
        if (!seen.containsKey(k)) {
            d.addProperty("Time", now());
            list(table).add(d);
            seen.put(k, d);
        }
        return resp(201, msg, arr(obj("Id", s(d, "TargetId"), "Status", 1, "Message", msg)));
    }

    static JsonArray arr(JsonElement... es) {
        JsonArray a = new JsonArray();
        for (JsonElement e : es) a.add(e);
        return a;
    }

    // ---- login, profile, messages

    JsonObject login(JsonObject d) {
        need(d, "UserName", "UserPassword");
        JsonObject u = null;
        for (JsonObject o : objs("Users")) if (s(o, "UserName").equalsIgnoreCase(s(d, "UserName").trim())) u = o;
        if (u == null) throw new Bad(404, "User name does not exist");
        if (!s(u, "Password").equals(s(d, "UserPassword"))) throw new Bad(401, "Invalid username or password");
        JsonObject c = db.getAsJsonObject("Config");
        int att = 0;
        for (JsonObject a : objs("Attendance"))
            if (s(a, "EmployeeId").equals(s(u, "EmployeeID")) && s(a, "Time").startsWith(LocalDate.now().toString())) att++;
        return resp(302, "Login successful", obj("AttendanceCount", att, "Name", s(u, "Name"), "Dealer", dealerName(s(u, "DealerId")),
                "DealerId", n(u, "DealerId"), "EmployeeID", n(u, "EmployeeID"), "RoleId", n(u, "RoleId"), "UserTypeName", s(u, "UserTypeName"),
                "RoleName", s(u, "RoleName"), "Code", u.has("Code") ? u.get("Code") : c.get("Code"), "VName", u.has("VName") ? u.get("VName") : c.get("VName"), "DownloadLink", c.get("DownloadLink")));
    }

    JsonObject changePassword(JsonObject d) {
        need(d, "OldPassword", "NewPassword");
        JsonObject u = user(d, "EmployeeID");
        if (!s(u, "Password").equals(s(d, "OldPassword"))) throw new Bad(401, "Old password is incorrect");
        if (s(d, "NewPassword").trim().isEmpty()) throw new Bad(400, "New password is required");
        u.addProperty("Password", s(d, "NewPassword"));
        return resp(302, "Password has been changed successfully", null);
    }

    JsonObject userField(JsonObject d, String idKey, String field, String msg) {
        JsonObject u = user(d, idKey);
        u.addProperty(field, need1(d, field));
        return resp(201, msg, arr(obj("Id", n(u, "EmployeeID"), "Status", 1, "Message", msg)));
    }

    JsonObject messages(JsonObject d) {
        JsonObject u = user(d, "UserId");
        JsonArray out = new JsonArray();
        for (JsonObject m : objs("Messages")) {
            JsonArray roles = a(m, "Roles");
            if (roles.size() == 0 || roles.contains(new JsonPrimitive(n(u, "RoleId"))))
                out.add(obj("TypeofMessage", s(m, "TypeofMessage"), "Message", url(s(m, "Message")), "Remarks", s(m, "Remarks")));
        }
        return resp(302, "Data found", obj("ListOfMessage", out));
    }

    // ---- service: sync, jobs, leads, attendance, locations, reports

    JsonObject serviceSync(JsonObject d) {
        JsonObject u = user(d, "UserId");
        Set<String> ds = dealers(u);
        ds.add(need1(d, "DealerId"));
        JsonObject out = new JsonObject();
        for (String g : new String[]{"Common", "Service"})
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject(g).entrySet()) out.add(e.getKey(), e.getValue());
        JsonArray machines = new JsonArray();
        for (JsonObject m : objs("Machines")) if (ds.contains(s(m, "DealerId"))) {
            JsonObject cu = opt("Customers", "CardCode", s(m, "CardCode"));
            machines.add(obj("MachineNo", s(m, "MachineNo"), "CustomerName", s(cu, "Name"), "MobileNo", s(cu, "MobileNo"),
                    "ModelNo", s(product(s(m, "ProductID")), "Name"), "DealerId", n(m, "DealerId")));
        }
        out.add("ListServiceLead", machines);
        out.add("ListJobDetail", jobs(u));
        out.add("ListOfMappedDealer", dealerList(ds, false));
        out.add("ListOfDSM", staff(ds, 13, true));
        return resp(302, "Data found", out);
    }

    JsonArray jobs(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : objs("Calls")) if (s(c, "AssignedTo").equals(s(u, "EmployeeID")) && n(c, "State") < 4) {
            JsonObject m = opt("Machines", "MachineNo", s(c, "MachineNo")), cu = opt("Customers", "CardCode", s(m, "CardCode"));
            String created = s(c, "CallCreateDate");
            a.add(obj("Status", n(c, "State"), "CallID", n(c, "CallID"), "subject", s(c, "subject"), "ModelNo", s(product(s(m, "ProductID")), "Name"),
                    "CustomerName", s(cu, "Name"), "MobileNo", s(cu, "MobileNo"), "MachineNo", s(c, "MachineNo"), "EngineNo", s(m, "EngineNo"),
                    "CallType", s(c, "CallType"), "SubCallType", s(c, "SubCallType"), "CallCreateDate", created,
                    "FailureDate", or(s(c, "FailureDate"), created), "InstallationDate", or(s(m, "InstallationDate"), created),
                    "Branch", s(find("Dealers", "DealerId", s(m, "DealerId")), "Branch"), "HMR", s(c, "HMR"), "HMRDate", or(s(c, "HMRDate"), created),
                    "CallerName", or(s(c, "CallerName"), s(cu, "Name")), "CallerMobileNo", or(s(c, "CallerMobileNo"), s(cu, "MobileNo")),
                    "JobDetailsId", n(c, "JobDetailsId")));
        }
        return a;
    }

    JsonObject acceptJob(JsonObject d) {
        JsonObject u = user(d, "UserId");
        JsonObject c = find("Calls", "CallID", need1(d, "CallID"));
        String err = c == null ? "Call not found" : !s(c, "AssignedTo").equals(s(u, "EmployeeID")) ? "This call is not assigned to you"
                : n(c, "State") >= 3 ? "This call has already been completed" : null;
        if (err != null) return resp(406, err, arr(obj("Status", 0, "JobDetailsId", 0, "CallID", n(d, "CallID"))));
        if (n(c, "JobDetailsId") == 0) c.addProperty("JobDetailsId", nextId++);
        if (n(c, "State") == 0) c.addProperty("State", 1);
        return resp(201, "Call has been accepted", arr(obj("Status", 1, "JobDetailsId", n(c, "JobDetailsId"), "CallID", n(c, "CallID"))));
    }

    String startEnd(JsonObject r, JsonObject x) {
        need(r, "Id", "UserId", "JobDetailsId", "JobStatusId");
        JsonObject c = find("Calls", "JobDetailsId", s(r, "JobDetailsId"));
        if (c == null || n(c, "JobDetailsId") == 0) return "Job not found";
        if (!s(c, "AssignedTo").equals(s(r, "UserId"))) return "This job is not assigned to you";
        if (n(c, "State") == 0) return "Accept the call before starting the job";
        String st = name("Service", "ListOfJobStatus", "JobStatusId", s(r, "JobStatusId"), "Status");
        if (st.isEmpty()) return "Invalid job status";
        boolean done = st.equalsIgnoreCase("completed");
        // a job already ended as completed (elsewhere) takes a forced "completed" end again
        if (n(c, "State") == 4 || n(c, "State") == 3 && !done) return "This job has already been completed";
        c.addProperty("State", done ? 3 : 2);
        if (done && !c.has("ClosedDate")) {
            LocalDateTime t = time(s(r, "EndJob"));
            c.addProperty("ClosedDate", t == null ? now() : t.format(ISO));
        }
        x.addProperty("Message", done ? "Job has been ended." : "Job status has been updated.");
        return null;
    }

    String jobFinal(JsonObject r, JsonObject x) {
        need(r, "Id", "UserId", "JobDetailsId");
        JsonObject c = find("Calls", "JobDetailsId", s(r, "JobDetailsId"));
        if (c == null || n(c, "JobDetailsId") == 0) return "Job not found";
        if (!s(c, "AssignedTo").equals(s(r, "UserId"))) return "This job is not assigned to you";
        if (n(c, "State") == 4) return "Job details have already been submitted";
        if (!c.has("ClosedDate")) c.addProperty("ClosedDate", now());
        c.addProperty("State", 4);
        if (!s(r, "HMR").isEmpty()) {
            c.addProperty("HMR", s(r, "HMR"));
            c.addProperty("HMRDate", s(r, "HMRDate"));
        }
        x.addProperty("Message", "Job details have been submitted.");
        return null;
    }

    JsonObject attendance(JsonObject d) {
        JsonObject u = user(d, "EmployeeId");
        if (name("Common", "ListOfAttendanceType", "AttendanceTypeId", need1(d, "AttTypeId"), "AttendanceType").isEmpty())
            throw new Bad(400, "Invalid attendance type");
        String k = "Attendance|" + s(u, "EmployeeID") + "/" + s(d, "AttTypeId") + "/" + LocalDate.now();
        if (!seen.containsKey(k)) {
            d.addProperty("Time", now());
            list("Attendance").add(d);
            seen.put(k, d);
        }
        return resp(201, "SUBMITTED SUCCESSFULLY", null);
    }

    JsonObject location(JsonObject d) {
        JsonObject u = user(d, "UserId");
        String k = "Locations|" + s(u, "EmployeeID") + s(d, "Latitude") + s(d, "Longitude") + s(d, "Location") + now().substring(0, 16);
        if (!seen.containsKey(k)) {
            list("Locations").add(obj("UserId", s(u, "EmployeeID"), "Latitude", s(d, "Latitude"), "Longitude", s(d, "Longitude"),
                    "Location", s(d, "Location"), "Time", now()));
            seen.put(k, d);
        }
        return resp(201, "SUBMITTED SUCCESSFULLY", null);
    }

    JsonObject engineerLocations(JsonObject d) {
        String dealer = need1(d, "DealerId");
        JsonArray out = new JsonArray();
        for (JsonObject u : objs("Users")) {
            if ((n(u, "RoleId") != 11 && n(u, "RoleId") != 29) || !dealers(u).contains(dealer)) continue;
            JsonObject last = null;
            for (JsonObject p : objs("Locations")) if (s(p, "UserId").equals(s(u, "EmployeeID"))) last = p;
            if (last != null) out.add(obj("Latitude", s(last, "Latitude"), "Longitude", s(last, "Longitude"), "Name", s(u, "Name"),
                    "LocationDateTime", time(s(last, "Time")).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH))));
        }
        return resp(302, "Data found", obj("ListOfServiceEngineer", out));
    }

    /** 0 open (unassigned), 1 assigned/accepted/in progress, 2 fixed (ended), 3 closed (final report in). */
    static int category(JsonObject c) {
        return n(c, "AssignedTo") == 0 ? 0 : n(c, "State") <= 2 ? 1 : n(c, "State") == 3 ? 2 : 3;
    }

    JsonArray callReport(String dealer, int category) {
        String[] labels = {"Assigned", "Accepted", "In Progress", "Fixed", "Closed"};
        JsonArray a = new JsonArray();
        for (JsonObject c : objs("Calls")) {
            JsonObject m = opt("Machines", "MachineNo", s(c, "MachineNo")), cu = opt("Customers", "CardCode", s(m, "CardCode"));
            if (!s(m, "DealerId").equals(dealer) || (category >= 0 && category(c) != category)) continue;
            a.add(obj("ServiceEngineer", or(uname(s(c, "AssignedTo")), "Not assigned"), "MachineNo", s(c, "MachineNo"),
                    "Model", s(product(s(m, "ProductID")), "Name"), "callID", s(c, "CallID"), "subject", s(c, "subject"),
                    "CustomerName", s(cu, "Name"), "CustomerMobileNo", s(cu, "MobileNo"), "CallType", s(c, "CallType"),
                    "CallSubType", s(c, "SubCallType"), "CallStatus", category(c) == 0 ? "Open" : labels[n(c, "State")],
                    "CallCreateDate", s(c, "CallCreateDate"), "HMR", s(c, "HMR")));
        }
        return a;
    }

    JsonObject callStatus(JsonObject d) {
        Set<String> ds = dealers(user(d, "EmployeeID"));
        JsonArray out = new JsonArray();
        for (String id : ds) {
            int[] k = new int[4];
            for (JsonObject c : objs("Calls")) if (s(opt("Machines", "MachineNo", s(c, "MachineNo")), "DealerId").equals(id)) k[category(c)]++;
            out.add(obj("DealerId", Integer.valueOf(id), "DealerName", dealerName(id), "Open", k[0], "Assigned", k[1], "Fixed", k[2], "Closed", k[3]));
        }
        return resp(302, "Data found", obj("ListOfJobStatusCount", out));
    }

    JsonObject callStatusDetail(JsonObject d) {
        need(d, "Status");
        int st = n(d, "Status");
        int cat = st == -3 ? 0 : st == -2 ? 1 : st == 1 ? 2 : st == -1 ? 3 : -1;
        if (cat < 0) throw new Bad(400, "Invalid status " + st);
        return resp(302, "Data found", obj("ServiceCallReport", callReport(need1(d, "DealerId"), cat)));
    }

    JsonObject myLeads(JsonObject d) {
        String id = s(user(d, "UserId"), "EmployeeID");
        List<String> kinds = Arrays.asList("spare part", "asc", "care plus", "labor", "service", "attachment");
        int[] k = new int[6];
        for (JsonObject l : objs("ServiceLeads")) if (s(l, "UserID").equals(id)) {
            int i = kinds.indexOf(name("Service", "ListOfRequirements", "RequirementId", s(l, "RequirementId"), "Requirement").toLowerCase());
            if (i >= 0) k[i]++;
        }
        int sales = 0;
        for (JsonObject l : objs("Leads")) if (s(l, "CreatedBy").equals(id)) sales++;
        return resp(302, "Data found", obj("ListOfMyLeads", arr(obj("SparePart", k[0], "ASC", k[1], "CarePlus", k[2], "Labor", k[3],
                "Service", k[4], "Sales", sales, "Attachment", k[5]))));
    }

    // ---- MTTR: hours from call creation to job end of the ended calls, in 24/48/72/more buckets

    Map<String, int[]> mttrBuckets(BiFunction<JsonObject, JsonObject, String> dim) {
        Map<String, int[]> b = new TreeMap<>();
        for (JsonObject c : objs("Calls")) {
            LocalDateTime from = time(s(c, "CallCreateDate")), to = time(s(c, "ClosedDate"));
            if (n(c, "State") < 3 || from == null || to == null) continue;
            long h = Duration.between(from, to).toHours();
            JsonObject m = opt("Machines", "MachineNo", s(c, "MachineNo"));
            String key = s(opt("Customers", "CardCode", s(m, "CardCode")), "CustomerGroup") + (dim == null ? "" : "\t" + dim.apply(c, m));
            b.computeIfAbsent(key, x -> new int[4])[h <= 24 ? 0 : h <= 48 ? 1 : h <= 72 ? 2 : 3]++;
        }
        return b;
    }

    JsonObject mttr(JsonObject d) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : mttrBuckets(null).entrySet()) {
            int[] v = e.getValue();
            out.add(obj("SRNO", out.size() + 1, "Id", out.size() + 1, "GroupName", e.getKey(), "KeyName", e.getKey(),
                    "Hrs24", v[0], "Hrs48", v[1], "Hrs72", v[2], "AboveHrs72", v[3]));
        }
        return resp(302, "Data found", obj("DashboardReport", out));
    }

    JsonObject mttrGraph(JsonObject d) {
        JsonObject out = new JsonObject();
        mttrTab(out, "DealerMTTR", "DealerName", (c, m) -> dealerName(s(m, "DealerId")));
        mttrTab(out, "RegionMTTR", "RegionName", (c, m) -> s(find("Dealers", "DealerId", s(m, "DealerId")), "Region"));
        mttrTab(out, "WBWMTTR", "CallType", (c, m) -> s(c, "CallType"));
        mttrTab(out, "ProductTypeMTTR", "ProductType", (c, m) -> s(product(s(m, "ProductID")), "MachineCategory"));
        return resp(302, "Data found", out);
    }

    void mttrTab(JsonObject out, String tab, String label, BiFunction<JsonObject, JsonObject, String> dim) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, int[]> e : mttrBuckets(dim).entrySet()) {
            String[] k = e.getKey().split("\t");
            int[] v = e.getValue();
            a.add(obj("CustomerGroup", k[0], label, k[1], "Hrs24", v[0], "Hrs48", v[1], "Hrs72", v[2], "AboveHrs72", v[3]));
        }
        out.add(tab, a);
    }

    // ---- sales: sync, leads, dashboards

    JsonObject salesSync(JsonObject d) {
        JsonObject u = user(d, "EmployeeId");
        Set<String> ds = dealers(u);
        ds.add(need1(d, "DealerId"));
        JsonObject out = new JsonObject();
        for (String g : new String[]{"Common", "Sales"})
            for (Map.Entry<String, JsonElement> e : db.getAsJsonObject(g).entrySet()) out.add(e.getKey(), e.getValue());
        JsonArray leads = new JsonArray();
        for (JsonObject l : visibleLeads(u)) leads.add(l);
        out.add("ListOfSalesLead", leads);
        out.add("ListOfMappedDealer", dealerList(ds, false));
        out.add("ListOfDSM", staff(ds, 13, true));
        out.add("ListOfDSE", staff(ds, 12, false));
        return resp(302, "Data found", out);
    }

    static String owner(JsonObject l) {
        String a = s(l, "LeadAssignedTo");
        return a.isEmpty() || a.equals("0") ? s(l, "CreatedBy") : a;
    }

    List<JsonObject> visibleLeads(JsonObject u) {
        int role = n(u, "RoleId");
        String me = s(u, "EmployeeID");
        Set<String> ds = dealers(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objs("Leads")) {
            boolean ok = role == 12 ? me.equals(owner(l)) || me.equals(s(l, "CreatedBy"))
                    : role == 13 ? s(l, "DealerId").equals(s(u, "DealerId"))
                    : role == 6 || role == 9 || role == 14 || role == 15 ? ds.contains(s(l, "DealerId")) : me.equals(s(l, "CreatedBy"));
            if (ok) out.add(l);
        }
        return out;
    }

    void merge(JsonObject lead, JsonObject r, boolean update) {
        for (String k : LEAD_KEYS) {
            if (update && (k.equals("CreatedBy") || k.equals("LeadAssignedTo") && n(r, k) == 0)) continue;
            if (r.has(k) && !r.get(k).isJsonNull()) lead.addProperty(k, s(r, k));
            else if (!lead.has(k)) lead.addProperty(k, "");
            if (LEAD_NUMS.contains(k) && s(lead, k).trim().isEmpty()) lead.addProperty(k, "0");
            if (k.endsWith("Date")) lead.addProperty(k, iso(s(lead, k)));
        }
        lead.addProperty("LastUpdatedDate", now());
    }

    String salesLead(JsonObject r, JsonObject x) {
        need(r, "Id", "CreatedBy", "MobileNo", "ModelId", "DealerId");
        JsonObject lead;
        if (n(r, "LeadId") > 0) {
            lead = find("Leads", "Id", s(r, "LeadId"));
            if (lead == null) return "Lead " + s(r, "LeadId") + " not found";
            merge(lead, r, true);
        } else {
            if (s(r, "ProspectName").trim().isEmpty()) return "ProspectName is required";
            if (s(product(s(r, "ModelId")), "Name").isEmpty()) return "Unknown model " + s(r, "ModelId");
            lead = obj("Id", nextId++);
            merge(lead, r, false);
            String code = s(r, "CardCode").trim();
            lead.addProperty("CardType", find("Customers", "CardCode", code) != null ? "C" : "L");
            lead.addProperty("CreationDate", now());
            list("Leads").add(lead);
        }
        x.addProperty("SalesId", n(lead, "Id"));
        x.addProperty("Message", "Lead has been submitted. Lead Id: " + s(lead, "Id"));
        return null;
    }

    String updateLead(JsonObject r, JsonObject x) {
        JsonObject lead = find("Leads", "Id", need1(r, "Id"));
        if (lead == null) return "Lead " + s(r, "Id") + " not found";
        merge(lead, r, true);
        x.addProperty("Message", "Lead has been updated.");
        return null;
    }

    JsonObject verifyLead(JsonObject d) {
        need(d, "MobileNo", "DealerId");
        for (JsonObject l : objs("Leads"))
            if (s(l, "MobileNo").equals(s(d, "MobileNo")) && s(l, "DealerId").equals(s(d, "DealerId")) && (n(d, "ModelId") == 0 || n(l, "ModelId") == n(d, "ModelId")))
                return resp(302, "Lead has already been submitted. Lead Id: " + s(l, "Id"), null);
        return resp(404, "Lead not found", null);
    }

    JsonObject opportunity(JsonObject d) {
        String mob = need1(d, "MobileNo").trim();
        JsonArray out = new JsonArray();
        for (JsonObject l : objs("Leads")) if (s(l, "MobileNo").equals(mob) && (s(d, "DealerId").isEmpty() || s(l, "DealerId").equals(s(d, "DealerId"))))
            out.add(obj("MoibileNo", mob, "ProspectName", s(l, "ProspectName"), "CardCode", s(l, "CardCode"), "CardType", s(l, "CardType"),
                    "SecondaryMobileNo", s(l, "SecondaryMobileNo"), "EmailId", s(l, "EmailId"), "Address", s(l, "Address"), "City", s(l, "City"), "County", s(l, "Tehsil")));
        for (JsonObject c : objs("Customers")) if (s(c, "MobileNo").equals(mob) || s(c, "SecondaryMobileNo").equals(mob))
            out.add(obj("MoibileNo", s(c, "MobileNo"), "ProspectName", s(c, "Name"), "CardCode", s(c, "CardCode"), "CardType", "C",
                    "SecondaryMobileNo", s(c, "SecondaryMobileNo"), "EmailId", s(c, "EmailId"), "Address", s(c, "Address"), "City", s(c, "City"), "County", s(c, "Tehsil")));
        return resp(302, out.size() == 0 ? "New lead" : "Data found", out.size() == 0 ? new JsonObject() : obj("ListOfOpportunityDetails", out));
    }

    JsonObject assignLead(JsonObject d) {
        JsonObject l = find("Leads", "Id", need1(d, "SalesLeadId"));
        if (l == null) throw new Bad(404, "Lead " + s(d, "SalesLeadId") + " not found");
        JsonObject to = user(d, "LeadAssignTo");
        l.addProperty("LeadAssignedTo", s(to, "EmployeeID"));
        l.addProperty("LastUpdatedDate", now());
        return resp(302, "Lead has been assigned to " + s(to, "Name"), null);
    }

    String group(JsonObject l) {
        return or(s(product(s(l, "ModelId")), "GroupName"), name("Sales", "ListOfStageOfLead", "StageOfLeadId", s(l, "StageOfLeadId"), "Group"));
    }

    List<JsonObject> leads(String groupId, Set<String> dealers, String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objs("Leads"))
            if (group(l).equals(groupId) && (dealers == null || dealers.contains(s(l, "DealerId"))) && (owner == null || owner.equals(owner(l))))
                out.add(l);
        return out;
    }

    static String bucket(String date) {
        LocalDateTime t = time(date);
        if (t == null) return "NoFollowUp";
        long k = ChronoUnit.DAYS.between(LocalDate.now(), t.toLocalDate());
        return k == 0 ? "Today" : k < -7 ? "Overdue" : k < -3 ? "Last7Days" : k < 0 ? "Last3Days" : k <= 3 ? "Next3Days" : k <= 7 ? "Next7Days" : "Later";
    }

    JsonObject dseDashboard(JsonObject d) {
        String dealer = s(d, "DealerId");
        JsonArray out = new JsonArray();
        for (JsonObject l : leads(need1(d, "GroupId"), dealer.isEmpty() || dealer.equals("0") ? null : set(dealer), need1(d, "Id"))) {
            JsonObject p = product(s(l, "ModelId")), dl = opt("Dealers", "DealerId", s(l, "DealerId"));
            out.add(obj("CreatedBy", uname(s(l, "CreatedBy")), "CreationDate", day(s(l, "CreationDate")),
                    "District", name("Sales", "ListOfDistrict", "DistrictID", s(l, "DistrictId"), "Name"), "MobileNo", s(l, "MobileNo"),
                    "Name", s(l, "ProspectName"), "OpportunityStatus", or(name("Sales", "ListOfOpportunityStatus", "OpportunityStatusId",
                            s(l, "OpportunityStatusId"), "OpportunityStatus"), "New"), "Product", s(p, "Name"),
                    "StageOfLead", name("Sales", "ListOfStageOfLead", "StageOfLeadId", s(l, "StageOfLeadId"), "StageOfLead"),
                    "Status", bucket(s(l, "NextFollowupDate")), "SystemCreationStatus", "Mobile", "Tehsil", s(l, "Tehsil"), "City", s(l, "City"),
                    "LastUpdatedDate", day(s(l, "LastUpdatedDate")), "OpportunityStatusId", s(l, "OpportunityStatusId"),
                    "StageOfLeadId", s(l, "StageOfLeadId"), "MachineCategory", s(p, "MachineCategory"), "MachineSubCategory", s(p, "ProductSubCategory"),
                    "NextFollowUpDate", day(s(l, "NextFollowupDate")), "Village", s(l, "Village"), "DealerName", s(dl, "DealerName"),
                    "Zone", s(dl, "Zone"), "DSEName", uname(owner(l))));
        }
        return resp(302, "Data found", obj("ListOfDSEDashboard", out));
    }

    /** Counts per (LEAD, stage) for open leads and per (OPPORTUNITY, status) for won/lost/closed ones, by DSE or dealer. */
    JsonArray pivot(List<JsonObject> leads, boolean byDealer) {
        Map<String, Integer> cnt = new TreeMap<>();
        for (JsonObject l : leads) {
            String opp = s(l, "OpportunityStatusId");
            boolean open = opp.equals("0") || opp.equals("2");
            if (!open && !Arrays.asList("1", "3", "4").contains(opp)) continue;
            cnt.merge((byDealer ? s(l, "DealerId") : owner(l)) + "\t" + (open ? "LEAD\t" + s(l, "StageOfLeadId") : "OPPORTUNITY\t" + opp), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : cnt.entrySet()) {
            String[] k = e.getKey().split("\t");
            out.add(byDealer ? obj("Status", k[1], "StageOfLeadId", k[2], "DealerId", k[0], "DealerName", dealerName(k[0]), "StageLeadCount", "" + e.getValue())
                    : obj("Status", k[1], "StageOfLeadId", k[2], "LeadAssignedTo", k[0], "Name", uname(k[0]), "StageLeadCount", "" + e.getValue()));
        }
        return out;
    }

    JsonObject dsmDashboard(JsonObject d) {
        user(d, "Id");
        return resp(302, "Data found", obj("ListOfDSMDashboard", pivot(leads(need1(d, "GroupId"), set(need1(d, "DealerId")), null), false)));
    }

    JsonObject asmDashboard(JsonObject d) {
        JsonObject u = user(d, "Id");
        boolean dealer = need1(d, "OpType").equals("1");
        Set<String> ds = dealer ? set(need1(d, "DealerId")) : dealers(u);
        return resp(302, "Data found", obj("ListOfASM_RPM_RGM_DPDashboard", pivot(leads(need1(d, "GroupId"), ds, null), !dealer)));
    }

    // ---- campaigns

    /** Target ids are CampaignId*1000 + position of the machine in the campaign's Machines list. */
    List<String[]> targets(JsonObject c) {
        List<String[]> t = new ArrayList<>();
        JsonArray ms = a(c, "Machines");
        for (int i = 0; i < ms.size(); i++) {
            String no = ms.get(i).getAsString();
            t.add(new String[]{"" + (n(c, "CampaignId") * 1000 + i + 1), no, s(find("Machines", "MachineNo", no), "DealerId")});
        }
        return t;
    }

    List<JsonObject> visits(JsonObject c, Set<String> dealers) {
        List<JsonObject> v = new ArrayList<>();
        for (JsonObject o : objs("CampaignVisits"))
            if (s(o, "CampaignId").equals(s(c, "CampaignId")) && (dealers == null || dealers.contains(s(o, "DealerId")))) v.add(o);
        return v;
    }

    Set<String> cDealers(JsonObject c) {
        Set<String> ds = new LinkedHashSet<>();
        for (JsonElement e : a(c, "Dealers")) ds.add(e.getAsString());
        return ds;
    }

    boolean active(JsonObject c) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(time(s(c, "From"))) && !now.isAfter(time(s(c, "To")).plusDays(1));
    }

    JsonObject campaign(JsonObject d) {
        JsonObject c = find("Campaigns", "CampaignId", need1(d, "CampaignId"));
        if (c == null) throw new Bad(404, "Campaign " + s(d, "CampaignId") + " not found");
        return c;
    }

    JsonObject campaignSync(Set<String> dealers) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs("Campaigns")) {
            Set<String> ds = cDealers(c);
            ds.retainAll(dealers);
            if (!active(c) || ds.isEmpty()) continue;
            JsonArray ms = new JsonArray(), info = new JsonArray();
            for (String[] t : targets(c)) {
                if (!ds.contains(t[2]) || find(visits(c, null), "TargetId", t[0]) != null) continue;
                JsonObject cu = opt("Customers", "CardCode", s(find("Machines", "MachineNo", t[1]), "CardCode"));
                ms.add(obj("Id", s(c, "CampaignId"), "CustomerName", s(cu, "Name"), "CustomerCode", s(cu, "CardCode"), "MachineNo", t[1],
                        "MobileNo", s(cu, "MobileNo"), "TargetId", t[0]));
            }
            for (JsonElement e : a(c, "Info")) info.add(url(e.getAsString()));
            out.add(obj("CampaignId", n(c, "CampaignId"), "CampaignName", s(c, "CampaignName"), "CampaignBanner", url(s(c, "CampaignBanner")),
                    "CampaignTargets", obj("CampaignMachines", ms, "Info", info), "Questions", obj("CampaignQuestions", c.get("Questions")),
                    "TextTargets", obj("CTMapList", c.get("CTMapList")), "Objectives", obj("COMapList", c.get("COMapList"))));
        }
        return resp(302, "Data found", obj("Campaigns", out));
    }

    JsonObject campaignList(String key, Set<String> dealers) {
        JsonArray out = new JsonArray();
        for (JsonObject c : objs("Campaigns")) {
            Set<String> ds = cDealers(c);
            ds.retainAll(dealers);
            if (!ds.isEmpty()) out.add(obj("CampaignId", n(c, "CampaignId"), "CampaignName", s(c, "CampaignName"), "CampaignBanner", url(s(c, "CampaignBanner"))));
        }
        return resp(302, "Data found", obj(key, out));
    }

    static JsonObject part(JsonObject v, String k) {
        JsonElement e = v.get(k);
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonObject campaignData(JsonObject d) {
        need(d, "Campaigns");
        JsonArray st = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("Campaigns")) {
            JsonObject v = e.getAsJsonObject(), in = part(v, "CheckIn");
            String status = "1", msg;
            try {
                need(in, "CampaignId", "TargetId", "EngineerId");
                JsonObject c = campaign(in);
                String[] t = null;
                for (String[] x : targets(c)) if (x[0].equals(s(in, "TargetId"))) t = x;
                if (t == null) throw new Bad(404, "Target " + s(in, "TargetId") + " not found");
                if (find(visits(c, null), "TargetId", t[0]) != null) throw new Bad(409, "Campaign data has already been submitted for " + t[1]);
                JsonElement answers = part(v, "Answers").get("CampaignAnswers");
                list("CampaignVisits").add(obj("CampaignId", s(c, "CampaignId"), "TargetId", t[0], "MachineNo", t[1], "DealerId", t[2],
                        "EngineerId", s(in, "EngineerId"), "Date", now(), "CheckIn", in, "CheckOut", part(v, "CheckOut"),
                        "Remarks", part(v, "Remarks"), "Answers", answers == null ? new JsonArray() : answers));
                msg = "Campaign data has been submitted for " + t[1];
            } catch (Bad b) {
                status = b.code == 409 ? "2" : "0";
                msg = b.getMessage();
            }
            st.add(obj("MachineNo", s(v, "TargetId"), "Status", status, "ErrorMessage", msg));
        }
        return resp(201, "Campaign data has been received", obj("SubmitStatus", st));
    }

    static float pct(double a, double b) {
        return b <= 0 ? 0 : Math.round(1000 * a / b) / 10f;
    }

    float coverage(JsonObject c, Set<String> ds) {
        int total = 0;
        for (String[] t : targets(c)) if (ds.contains(t[2])) total++;
        return pct(visits(c, ds).size(), total);
    }

    /** Sum of the numeric answers to the target's question in the visits of the given dealers. */
    int achieved(JsonObject c, JsonObject target, Set<String> ds) {
        double sum = 0;
        for (JsonObject v : visits(c, ds))
            for (JsonObject q : objs(a(v, "Answers"))) if (s(q, "QuestionId").equals(s(target, "QuestionId")))
                for (JsonObject x : objs(a(q, "Answers"))) {
                    try {
                        sum += Double.parseDouble(s(x, "Answer"));
                    } catch (NumberFormatException e) { /* not a number */ }
                }
        return (int) sum;
    }

    Set<String> zone(JsonObject c, Set<String> ds) {
        Set<String> zones = new LinkedHashSet<>(), out = cDealers(c);
        for (String id : ds) zones.add(s(find("Dealers", "DealerId", id), "Zone"));
        out.removeIf(id -> !zones.contains(s(find("Dealers", "DealerId", id), "Zone")));
        return out;
    }

    JsonObject campaignMaster(JsonObject c, Set<String> ds, Object covered) {
        return obj("CampaignName", s(c, "CampaignName"), "From", day(s(c, "From")), "To", day(s(c, "To")),
                "DaysLeft", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), time(s(c, "To")).toLocalDate())), "MachinesCovered", covered,
                "ZoneMachineCovered", coverage(c, zone(c, ds)), "NationalMachineCovered", coverage(c, cDealers(c)));
    }

    JsonObject dealersOfCampaign(JsonObject d) {
        JsonObject c = campaign(d);
        Set<String> ds = cDealers(c);
        ds.retainAll(dealers(user(d, "UserId")));
        return resp(302, "Data found", obj("ListOfDealer", dealerList(ds, true)));
    }

    JsonObject regionReport(JsonObject d) {
        JsonObject c = campaign(d);
        Set<String> all = cDealers(c), ds = cDealers(c);
        ds.retainAll(dealers(user(d, "UserId")));
        JsonArray cov = new JsonArray(), targets = new JsonArray();
        for (String id : ds) cov.add(obj("DealerName", dealerName(id), "MachineCovered", coverage(c, set(id)), "Average", coverage(c, all)));
        for (JsonObject t : objs(a(c, "CTMapList"))) {
            JsonArray a = new JsonArray();
            for (String id : ds) a.add(obj("DealerName", dealerName(id), "MachineCovered", pct(achieved(c, t, set(id)), n(t, "Value")),
                    "Average", pct(achieved(c, t, all), n(t, "Value") * all.size())));
            targets.add(obj("TargetName", s(t, "Target"), "RegionWiseBusinessTargets", a));
        }
        return resp(302, "Data found", obj("HOWiseCampaignMaster", campaignMaster(c, ds, visits(c, ds).size()),
                "RegionWiseMachineCoverage", cov, "RegionWiseBusinessTargetsList", targets));
    }

    JsonObject dealerReport(JsonObject d) {
        JsonObject c = campaign(d);
        Set<String> ds = set(need1(d, "DealerId"));
        Map<LocalDate, Integer> days = new TreeMap<>();
        Map<String, Integer> eng = new TreeMap<>();
        for (JsonObject v : visits(c, ds)) {
            days.merge(time(s(v, "Date")).toLocalDate(), 1, Integer::sum);
            eng.merge(s(v, "EngineerId"), 1, Integer::sum);
        }
        JsonArray perDay = new JsonArray(), targets = new JsonArray(), engineers = new JsonArray();
        for (Map.Entry<LocalDate, Integer> e : days.entrySet())
            perDay.add(obj("Day", e.getKey().format(DateTimeFormatter.ofPattern("dd-MMM", Locale.ENGLISH)), "MachineCovered", e.getValue()));
        for (JsonObject t : objs(a(c, "CTMapList"))) {
            int a = achieved(c, t, ds);
            targets.add(obj("TargetName", s(t, "Target"), "DealerWiseBusinessTargets", arr(obj("Achieved", a, "Pending", Math.max(0, n(t, "Value") - a)))));
        }
        for (Map.Entry<String, Integer> e : eng.entrySet())
            engineers.add(obj("SrNo", engineers.size() + 1, "ServiceEngineer", or(uname(e.getKey()), e.getKey()), "MachinesCovered", e.getValue()));
        return resp(302, "Data found", obj("DealerWiseCampaignMaster", campaignMaster(c, ds, Math.round(coverage(c, ds))),
                "DealerWiseMachineTargets", perDay, "DealerWiseBusinessTargetsList", targets, "DealerWiseEngineers", engineers));
    }

    // ---- small files for campaign documents, banners and messages, made at run time

    byte[] file(String name) {
        String title = s(db.getAsJsonObject("Files"), name);
        if (title.isEmpty()) return null;
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(240, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xF2B705));
            g.fillRect(0, 0, 240, 100);
            g.setColor(new Color(title.hashCode() & 0x7F7F7F));
            g.fillRect(0, 70, 240, 30);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
        if (!name.endsWith(".pdf")) return title.getBytes(StandardCharsets.UTF_8);
        String text = "BT /F1 18 Tf 40 120 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 420 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
