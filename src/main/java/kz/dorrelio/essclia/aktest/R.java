package kz.dorrelio.essclia.aktest;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int logo=0x7f020001;
        public static final int my_border=0x7f020002;
    }
    public static final class id {
        public static final int AboutTextView=0x7f070002;
        public static final int AdressBar=0x7f070033;
        public static final int BackButton=0x7f070005;
        public static final int CancelButton=0x7f07000f;
        public static final int CertControlling=0x7f070004;
        public static final int ChangePassTitle=0x7f070006;
        public static final int ConfirmNewProfilePassword=0x7f07000e;
        public static final int ConfirmPassTitle=0x7f07000d;
        public static final int ExpDateTextView=0x7f070015;
        public static final int ExpDateTitle=0x7f070014;
        public static final int FIOTextView=0x7f07002c;
        public static final int LangList=0x7f070018;
        public static final int LaunchClient=0x7f07001d;
        public static final int MainPassAuthTitle=0x7f070024;
        public static final int MainPassChangeAuthTitle=0x7f07001f;
        public static final int MainPassChangeConfirmAuthTitle=0x7f070021;
        public static final int MainPassTitle=0x7f07001b;
        public static final int NameProductTextView=0x7f070000;
        public static final int NewPassTitle=0x7f07000b;
        public static final int NewProfilePassword=0x7f07000c;
        public static final int OkButton=0x7f070003;
        public static final int PassAuthTitle=0x7f070023;
        public static final int PassChangeAuthTitle=0x7f07001e;
        public static final int PassTitle=0x7f070009;
        public static final int PathTextView=0x7f07002a;
        public static final int PathTitle=0x7f070029;
        public static final int ProfileFIOTitle=0x7f07002b;
        public static final int ProfileName=0x7f070027;
        public static final int ProfileNameChangePass=0x7f070008;
        public static final int ProfileNameList=0x7f07002d;
        public static final int ProfilePassword=0x7f07001c;
        public static final int ProfilePasswordAuth=0x7f070025;
        public static final int ProfilePasswordChangeAuth=0x7f070020;
        public static final int ProfilePasswordChangeAuthConfirm=0x7f070022;
        public static final int ProfilePasswordChangePass=0x7f07000a;
        public static final int ProfileTextView=0x7f070028;
        public static final int ProfileTitle=0x7f070019;
        public static final int ResourceName=0x7f070030;
        public static final int SaveCheckBox=0x7f070026;
        public static final int SerialNumberTextView=0x7f070013;
        public static final int SerialNumberTitle=0x7f070012;
        public static final int StartResource=0x7f070031;
        public static final int TextView01=0x7f070010;
        public static final int TextView02=0x7f070011;
        public static final int TraceCheckBox=0x7f07002e;
        public static final int UserTitle=0x7f070007;
        public static final int VerifyTextView=0x7f070017;
        public static final int VerifyTitle=0x7f070016;
        public static final int VersionTextView=0x7f070001;
        public static final int Welcome=0x7f07002f;
        public static final int menu_about=0x7f070037;
        public static final int menu_cert=0x7f070039;
        public static final int menu_change_pass=0x7f07003a;
        public static final int menu_exit=0x7f070038;
        public static final int menu_lang=0x7f070035;
        public static final int menu_logout=0x7f07003b;
        public static final int menu_settings=0x7f070036;
        public static final int spinner=0x7f07001a;
        public static final int title=0x7f070032;
        public static final int webview=0x7f070034;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int cert_controlling=0x7f030001;
        public static final int change_pass=0x7f030002;
        public static final int file_view=0x7f030003;
        public static final int gost_info=0x7f030004;
        public static final int lang_list=0x7f030005;
        public static final int main=0x7f030006;
        public static final int pass_auth_change_dialog=0x7f030007;
        public static final int pass_auth_dialog=0x7f030008;
        public static final int pass_dialog=0x7f030009;
        public static final int profile_info=0x7f03000a;
        public static final int profile_list=0x7f03000b;
        public static final int rsa_info=0x7f03000c;
        public static final int settings=0x7f03000d;
        public static final int simple_spinner_item=0x7f03000e;
        public static final int start_page=0x7f03000f;
        public static final int text_title=0x7f030010;
        public static final int webview=0x7f030011;
    }
    public static final class menu {
        public static final int main_menu=0x7f060000;
        public static final int second_menu=0x7f060001;
    }
    public static final class raw {
        public static final int gost=0x7f040000;
        public static final int props=0x7f040001;
        public static final int rsa=0x7f040002;
        public static final int server_truststore=0x7f040003;
        public static final int store=0x7f040004;
    }
    public static final class string {
        public static final int NameProduct=0x7f050001;
        public static final int about_text=0x7f050004;
        public static final int about_title=0x7f050005;
        public static final int app_name=0x7f050000;
        public static final int cancel_but=0x7f050018;
        public static final int cert_controll_label=0x7f050014;
        public static final int confirm_pass=0x7f050016;
        public static final int exp_date=0x7f050012;
        public static final int lang=0x7f05000b;
        public static final int launch_label=0x7f050003;
        public static final int menu_about=0x7f050008;
        public static final int menu_cert=0x7f050006;
        public static final int menu_change_pass=0x7f050007;
        public static final int menu_exit=0x7f05000a;
        public static final int menu_lang=0x7f050009;
        public static final int new_pass=0x7f050015;
        public static final int ok_but=0x7f050017;
        public static final int password=0x7f05000d;
        public static final int profile_label=0x7f050002;
        public static final int profile_path=0x7f050010;
        public static final int serial_number=0x7f050011;
        public static final int user=0x7f05000c;
        public static final int user_data=0x7f05000e;
        public static final int user_fio=0x7f05000f;
        public static final int verify=0x7f050013;
    }
}
