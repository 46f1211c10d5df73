/*
 * Maps a health record module constant to the four things needed to handle that module: an empty
 * bean, a SAX handler that yields a result list, a data file name and an XML root element name.
 * The constructor calls init, which selects all four in one switch. The getters then hand them to
 * callers. An unknown constant throws IllegalStateException, so construction fails rather than
 * leaving the fields null.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.beans.AdditionalInformationBean;
import com.pelnotec.healthengage.healthrecord.beans.AllergieAndDrugSensitivitieBean;
import com.pelnotec.healthengage.healthrecord.beans.CommonListBean;
import com.pelnotec.healthengage.healthrecord.beans.ContactInformationBean;
import com.pelnotec.healthengage.healthrecord.beans.EmergencyContactsBean;
import com.pelnotec.healthengage.healthrecord.beans.FamilyHistoryBean;
import com.pelnotec.healthengage.healthrecord.beans.HealthcareProviderBean;
import com.pelnotec.healthengage.healthrecord.beans.HospitalizationBean;
import com.pelnotec.healthengage.healthrecord.beans.IllnessBean;
import com.pelnotec.healthengage.healthrecord.beans.ImmunizationBean;
import com.pelnotec.healthengage.healthrecord.beans.InsuranceCoverageBean;
import com.pelnotec.healthengage.healthrecord.beans.SurgerieAndProcedureBean;
import com.pelnotec.healthengage.healthrecord.handlers.AdditionalInformationHandler;
import com.pelnotec.healthengage.healthrecord.handlers.AllergieAndDrugSensitivitiesHandler;
import com.pelnotec.healthengage.healthrecord.handlers.CommonListHandler;
import com.pelnotec.healthengage.healthrecord.handlers.ContactInformationHandler;
import com.pelnotec.healthengage.healthrecord.handlers.EmergencyContactsHandler;
import com.pelnotec.healthengage.healthrecord.handlers.FamilyHistoryHandler;
import com.pelnotec.healthengage.healthrecord.handlers.HealthcareProvidersHandler;
import com.pelnotec.healthengage.healthrecord.handlers.HospitalizationsHandler;
import com.pelnotec.healthengage.healthrecord.handlers.IllnessHandler;
import com.pelnotec.healthengage.healthrecord.handlers.ImmunizationsHandler;
import com.pelnotec.healthengage.healthrecord.handlers.InsuranceCoverageHandler;
import com.pelnotec.healthengage.healthrecord.handlers.SurgeriesAndProceduresHandler;

public class AbstractFactory implements IAbstractFactory, IHealthRecordConstants {

    /**
     * Fresh bean of the module's type, created anew on each init call.
     */
    private FireObject fireObject;
    /**
     * File name only, with no directory part; each module gets its own name.
     */
    private String dataFileName;
    /**
     * Handler paired with the bean type; each init makes a new one, so two factories never share a
     * handler instance.
     */
    private AbstractCommonHandler handler;
    /**
     * Root element name chosen per module; no two modules share one.
     */
    private String xmlRootElement;

    public AbstractFactory(int condition) {
        init(condition);
    }

    /**
     * Public, so it can be called again to switch modules; each branch replaces all four fields,
     * and an unknown constant throws before any field is touched, leaving the earlier values in
     * place.
     */
    public void init(int condition) {
        // Case labels are constants from IHealthRecordConstants and must be distinct compile-time
        // values, or this switch won't compile.
        switch (condition) {

            case CONTACT_INFORMATION_MODULE:

                fireObject = new ContactInformationBean();
                handler = new ContactInformationHandler();
                dataFileName = "RecordData01.fl";
                xmlRootElement = "contactinfo";
                break;

            case ADDITIONAL_INFORMATION_MODULE:

                fireObject = new AdditionalInformationBean();
                handler = new AdditionalInformationHandler();
                dataFileName = "RecordData02.fl";
                xmlRootElement = "additionalinfo";
                break;

            case EMERGENCY_CONTACTS_MODULE:

                fireObject = new EmergencyContactsBean();
                handler = new EmergencyContactsHandler();
                dataFileName = "RecordData03.fl";
                xmlRootElement = "emergencycontacts";
                break;

            case HEALTH_CARE_PROVIDERS_MODULE:

                fireObject = new HealthcareProviderBean();
                handler = new HealthcareProvidersHandler();
                dataFileName = "RecordData04.fl";
                xmlRootElement = "healthcareprovider";
                break;

            case INSURANCE_COVERAGE_MODULE:

                fireObject = new InsuranceCoverageBean();
                handler = new InsuranceCoverageHandler();
                dataFileName = "RecordData05.fl";
                xmlRootElement = "insurancecoverage";
                break;

            case ILLNESSES_MODULE:

                fireObject = new IllnessBean();
                handler = new IllnessHandler();
                dataFileName = "RecordData06.fl";
                xmlRootElement = "illnesses";
                break;

            case HOSPITALIZATIONS_MODULE:

                fireObject = new HospitalizationBean();
                handler = new HospitalizationsHandler();
                dataFileName = "RecordData07.fl";
                xmlRootElement = "hospitalizations";
                break;

            case SURGERIES_MODULE:

                fireObject = new SurgerieAndProcedureBean();
                handler = new SurgeriesAndProceduresHandler();
                dataFileName = "RecordData08.fl";
                xmlRootElement = "surgeriesandprocedures";
                break;

            case IMMUNIZATIONS_MODULE:

                fireObject = new ImmunizationBean();
                handler = new ImmunizationsHandler();
                dataFileName = "RecordData09.fl";
                xmlRootElement = "immunizations";
                break;

            case FAMILY_HISTORY_MODULE:

                fireObject = new FamilyHistoryBean();
                handler = new FamilyHistoryHandler();
                dataFileName = "RecordData11.fl";
                xmlRootElement = "familyhistory";
                break;

            case ALLERGIES_SENSITIVITIES_MODULE:

                fireObject = new AllergieAndDrugSensitivitieBean();
                handler = new AllergieAndDrugSensitivitiesHandler();
                dataFileName = "RecordData13.fl";
                xmlRootElement = "allergieanddrugsensitivities";
                break;

            // Both list modules reuse CommonListBean and CommonListHandler; only the file name and
            // root element tell them apart, e.g. this one pairs RecordData10.fl with
            // immunizationslist.
            case IMMUNIZATIONS_LIST_MODULE:

                fireObject = new CommonListBean();
                handler = new CommonListHandler();
                dataFileName = "RecordData10.fl";
                xmlRootElement = "immunizationslist";
                break;

            case CONDITIONS_LIST_MODULE:

                fireObject = new CommonListBean();
                handler = new CommonListHandler();
                dataFileName = "RecordData12.fl";
                xmlRootElement = "conditionslist";
                break;
            default:

                // Reached for any value without a case; the message does not include the rejected
                // value, so callers must log it themselves if they need it.
                throw new IllegalStateException("Error, factory class not initialized properly !");
        }

    }

    /**
     * Returns the bean made by the last init call; repeated calls give the same instance until
     * init runs again.
     */
    public FireObject getFireObject() {
        return fireObject;
    }

    public String getDataFileName() {
        return dataFileName;
    }

    /**
     * Same instance on every call until init runs again, so callers that parse more than once
     * reuse one handler.
     */
    public AbstractCommonHandler getHandler() {
        return handler;
    }

    public String getXmlRootElement() {
        return xmlRootElement;
    }
}
