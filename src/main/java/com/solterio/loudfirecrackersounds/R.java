package com.solterio.loudfirecrackersounds;

public final class R {
  private R() {}

  public static final class color {
    public static int backgroundColor=0x7f05001d;

    public static int black=0x7f050022;

    public static int cardColor=0x7f050031;

    public static int colorAccent=0x7f050036;

    public static int white=0x7f050319;

    private color() {}
  }

  public static final class drawable {
    public static int back_music=0x7f07007d;

    public static int baseline_more_vert_24=0x7f07007e;

    public static int baseline_stop_24=0x7f07007f;

    public static int circle_bg=0x7f070088;

    public static int fae=0x7f0700a1;

    public static int ic_launcher_background=0x7f0700ae;

    public static int ic_launcher_foreground=0x7f0700af;

    public static int ic_play=0x7f0700b8;

    public static int next_music=0x7f0700f6;

    private drawable() {}
  }

  public static final class id {
    public static int artistPlayer=0x7f080054;

    public static int bannerId=0x7f08005b;

    public static int btnCloseNotif=0x7f08006c;

    public static int constraintLayout=0x7f080088;

    public static int image=0x7f0800ec;

    public static int imageView=0x7f0800ed;

    public static int layout=0x7f0800f9;

    public static int listMenu=0x7f080101;

    public static int mainCard=0x7f080105;

    public static int materialCardView2=0x7f08010a;

    public static int nav_alram=0x7f080143;

    public static int nav_download=0x7f080144;

    public static int nav_exit=0x7f080145;

    public static int nav_notifcationRingtone=0x7f080146;

    public static int nav_policy=0x7f080147;

    public static int nav_rateapp=0x7f080148;

    public static int nav_ringtone=0x7f080149;

    public static int notifyMessage=0x7f08015c;

    public static int playerBack=0x7f080185;

    public static int playerForward=0x7f080186;

    public static int playerPlay=0x7f080187;

    public static int progressBar=0x7f08018b;

    public static int ringtoneRec=0x7f080197;

    public static int songTitle=0x7f0801bf;

    public static int title=0x7f0801f8;

    public static int topMenu=0x7f0801fd;

    public static int tuneImage=0x7f08020b;

    public static int tvSongArtistPlayer=0x7f08020c;

    public static int txt1=0x7f08020d;

    private id() {}
  }

  public static final class layout {
    public static int activity_main=0x7f0b001c;

    public static int activity_splash=0x7f0b001d;

    public static int custom_notify=0x7f0b0022;

    public static int list_ringtune=0x7f0b0034;

    private layout() {}
  }

  public static final class menu {
    public static int option_menu=0x7f0d0000;

    public static int pop_menu_adapter=0x7f0d0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_foreground=0x7f0e0001;

    public static int ic_launcher_round=0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name=0x7f11001c;

    public static int close=0x7f11002f;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f110030;

    public static int default_web_client_id=0x7f110044;

    public static int exit=0x7f110047;

    public static int gcm_defaultSenderId=0x7f11004f;

    public static int google_api_key=0x7f110050;

    public static int google_app_id=0x7f110051;

    public static int google_crash_reporting_api_key=0x7f110052;

    public static int google_storage_bucket=0x7f110053;

    public static int permission_title=0x7f1100d7;

    public static int privact_policy=0x7f1100d8;

    public static int project_id=0x7f1100d9;

    public static int rate_app=0x7f1100da;

    public static int set_as_notifcation_ringtone=0x7f1100e6;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogCustom=0x7f120002;

    public static int Base_Theme_RingtoneApplication=0x7f120079;

    public static int Theme_RingtoneApplication=0x7f12027c;

    public static int cardStyle=0x7f12046f;

    public static int circleImageView=0x7f120470;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f140000;

    public static int data_extraction_rules=0x7f140001;

    public static int provider_paths=0x7f140005;

    private xml() {}
  }
}
