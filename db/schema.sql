-- Schema of the cards (MCP) and FastCash databases, as the CH Auth service reads and writes them.
-- PostgreSQL stands in for both Informix databases.

-- Card programs, switches and the verification hosts
create table iso_switches (
	switch_id varchar primary key,
	is_active varchar default 'Y',
	bat_trans_allowed varchar default 'N',
	logical_network varchar,
	sftp_allowed varchar default 'N',
	sftp_address varchar,
	sftp_port int,
	sftp_user varchar,
	sftp_password varchar,
	sftp_location varchar
);

create table ch_auth_hosts (
	host_id varchar primary key,
	host_address varchar,
	user_id varchar,
	password varchar,
	is_active varchar default 'Y'
);

create table card_programs (
	card_prg_id varchar primary key,
	card_prg_name varchar,
	switch_id varchar,
	ch_auth_host_id varchar,
	calc_avs_flag varchar default '0',
	apply_ofac varchar default '0',
	apply_ccv varchar default '0',
	apply_ssn_auth varchar default '0',
	apply_dob_auth varchar default '0',
	apply_dl_auth varchar default '0',
	apply_phv_auth varchar default '0',
	reauth_days int default 365,
	stake_holder_id varchar,
	atm_of_withd_limit numeric,
	atm_ol_withd_limit numeric,
	branch_fiid varchar,
	card_style varchar,
	cr_of_withd_limit numeric,
	cr_ol_withd_limit numeric,
	expiration_months int,
	fraud_info_flag varchar,
	max_deposit_limit numeric,
	max_load_amount numeric,
	max_members int,
	max_trans_amount numeric,
	min_load_amount numeric,
	min_trans_amount numeric,
	pin_length int,
	pin_mailer_flag varchar,
	pos_of_withd_limit numeric,
	pos_ol_withd_limit numeric,
	reissue_months int,
	card_start_nos varchar,
	card_bin varchar,
	card_no_length int,
	is_check_digit varchar default 'Y',
	card_type varchar,
	atm_day_depst_lmt numeric,
	gen_access_code varchar,
	gen_pin varchar,
	do_ch_auth_on_bat varchar,
	load_ch_info varchar default 'Y',
	load_trans_info varchar default 'Y',
	rec_no varchar
);

-- Result codes of each verification host; is_warning 'Y' marks a code that passes
create table ch_auth_resp_codes (
	host_id varchar,
	auth_type varchar,
	resp_code varchar,
	resp_desc varchar,
	is_warning varchar,
	primary key (host_id, auth_type, resp_code)
);

create table card_prg_params (
	card_prg_id varchar,
	param_name varchar,
	param_value numeric,
	primary key (card_prg_id, param_name)
);

-- Lookups of the PO record checks
create table action_types (action_type varchar primary key, description varchar);
create table shipping_methods (shipping_method int primary key, description varchar);
create table foreign_id_types (foreign_id_type varchar primary key, description varchar);
create table country_codes (country_code varchar primary key, country_code2 varchar, country_name varchar);

-- Card generation
create table block_card_nos (card_prg_id varchar, card_no_from varchar, card_no_to varchar);
create table card_prog_keys (card_prg_id varchar primary key, cvk_hsm_index int, pvk_hsm_index int);
create table hsms (hsm_id serial primary key, ip_address varchar, port_id int, hsm_status varchar);
create table vas_account_types (card_prg_id varchar, account_type varchar);

create table card_batches (
	card_batch_no serial primary key,
	card_prg_id varchar,
	batch_flag varchar,
	card_date_from date,
	ncards int,
	card_batch_date date,
	card_batch_time time,
	type_of_card varchar,
	user_id varchar,
	remarks varchar,
	card_no_start varchar,
	card_no_to varchar
);

-- Cards and their holders; avs/ofac/ssn/dob/phv/dl_status: T pending, G good, B bad
create table cards (
	card_no varchar primary key,
	card_prg_id varchar,
	card_status varchar default 'N',
	card_batch_no int,
	card_type varchar,
	expiry_on date,
	pin_offset varchar,
	access_code varchar,
	first_name1 varchar,
	middle_name1 varchar,
	last_name1 varchar,
	ssn_nid_no varchar,
	date_of_birth date,
	home_phone_no varchar,
	work_phone_no varchar,
	email varchar,
	address1 varchar,
	address2 varchar,
	city varchar,
	state_code varchar,
	zip_postal_code varchar,
	f_country_code varchar,
	foreign_id varchar,
	foriegn_id_type varchar,
	driving_license_no varchar,
	driving_license_st varchar,
	bill_address1 varchar,
	bill_address2 varchar,
	bill_city varchar,
	bill_state_code varchar,
	bill_zip_code varchar,
	bill_country_code varchar,
	member_id varchar,
	employer_id varchar,
	assignment_no varchar,
	stake_holder_id varchar,
	sales_node_no varchar,
	ch_auth_host_id varchar,
	avs_status varchar, avs_code varchar,
	ofac_status varchar, ofac_code varchar,
	ssn_status varchar, ssn_code varchar,
	dob_status varchar, dob_code varchar,
	phv_status varchar, phv_code varchar,
	dl_status varchar, dl_code varchar,
	reauth_date date,
	is_card_accepted varchar default 'N',
	auth_doc_exp_date date,
	first_act_on date
);

create table card_accounts (
	card_no varchar,
	account_number varchar,
	account_type varchar,
	balance numeric default 0,
	primary key (card_no, account_type)
);

-- Authentication batches and their records (records of a file, or staged by record id)
create table ch_auth_batches (
	batch_no serial primary key,
	batch_date date,
	batch_time time,
	batch_type varchar,
	batch_file varchar,
	user_id varchar,
	host_id varchar,
	switch_id varchar,
	status_flag varchar,
	total_records int,
	processed_records int,
	error_records int,
	bad_avs_records int,
	bad_ofac_records int,
	remarks varchar
);

create table ch_auth_records (
	rec_id serial primary key,
	batch_no int,
	card_prg_id varchar,
	action_type varchar,
	dr_card_no varchar,
	card_design varchar,
	provd_card_carrier varchar,
	provd_pin_mailer varchar,
	shipping_method varchar,
	first_name varchar,
	middle_name varchar,
	last_name varchar,
	ssn varchar,
	driving_license_no varchar,
	driving_license_st varchar,
	email varchar,
	address1 varchar,
	address2 varchar,
	city varchar,
	state_code varchar,
	zip_code varchar,
	phone varchar,
	night_phone varchar,
	dr_cr_flag varchar,
	amount numeric,
	apply_date date,
	activate_card varchar,
	extra_embossing varchar,
	member_id varchar,
	trace_no varchar,
	dob date,
	account_no varchar,
	shipping_loc_code varchar,
	employer_id varchar,
	f_country_code varchar,
	foreign_type_id varchar,
	foreign_id varchar,
	bill_address1 varchar,
	bill_address2 varchar,
	bill_city varchar,
	bill_state_code varchar,
	bill_zip_code varchar,
	bill_country_code varchar,
	host_id varchar,
	avs_code varchar,
	ofac_code varchar,
	ssn_code varchar,
	dob_code varchar,
	phv_code varchar,
	dl_code varchar,
	status varchar
);

-- Stake holders (employers) of a switch and their sale channels
create table stake_holders (stake_holder_id varchar primary key, switch_id varchar, name varchar);
create table sale_chanels (
	sales_node_no varchar primary key,
	card_prg_id varchar,
	stake_holder_id varchar,
	parent_node_no varchar,
	pol_stk_holder_id varchar
);
create table card_assignments (
	assignment_no serial primary key,
	card_prg_id varchar,
	stake_holder_id varchar,
	sales_node_no varchar,
	assign_date date,
	assign_time time,
	ncards int,
	current_ncards int,
	card_no_start varchar,
	card_no_to varchar
);

-- System settings: currency, and the flags of the card-holder loader
create table system_variables (
	currency_code varchar,
	new_card_prg_allowed varchar default 'N',
	use_fc_db varchar default 'N',
	ext_card_assignment varchar default 'N'
);
create table currency_codes (currency_code varchar primary key, iso_currency_code varchar);

-- Card-holder extract loader
create table card_load_batchs (
	batch_no serial primary key,
	batch_date date,
	batch_time time,
	ncards int,
	nbad_cards int,
	ninserted int,
	nupdated int,
	batch_status varchar,
	remarks varchar
);
-- Card status of each status text of the extract; a null card_status is a status still missing its mapping
create table card_status_maps (ext_status varchar primary key, card_status varchar);
-- FastCash: the card requests (205 activation, 206 reload) with the stake holder that made them
create table vw_trans_requests (function_code varchar, card_no varchar, stake_holder_id varchar);

-- Transaction extract loader
create table trans_load_batchs (
	trans_batch_no serial primary key,
	user_id varchar,
	trans_batch_date date,
	trans_batch_time time,
	trans_file varchar,
	switch_id varchar,
	ntrans int,
	nbad_trans int,
	batch_status varchar,
	remarks varchar
);
create table iso_finance_msgs (
	i_serial_no serial primary key,
	description varchar,
	i_002pan varchar,
	i_003proscode varchar,
	i_004amttran numeric,
	i_007transmissdt varchar,
	i_012timelocltran time,
	i_013datelocltran date,
	i_018merchant_ccd varchar,
	i_037retrrefno varchar,
	i_039respcode varchar,
	i_043cdacptnamelo varchar,
	i_049curcodetran varchar,
	i_090orgdataelemt varchar,
	i_095replacamts varchar,
	i_102account_id1 varchar,
	i_123depositcramt numeric,
	i_log_datetime timestamp,
	i_message_type varchar,
	is_international varchar,
	is_pin_based varchar,
	switch_id varchar,
	trans_batch_no int,
	trans_type_map_sr int,
	device_type varchar,
	api_resp_code varchar,
	api_resp_desc varchar,
	is_rev_linkd varchar default 'N',
	is_tran_fee_linkd varchar default 'N',
	is_c2c_linkd varchar default 'N'
);
create table trans_type_maps (
	trans_type_map_sr serial primary key,
	trans_type_desc varchar,
	device_type varchar,
	trans_type varchar
);
create table transaction_types (trans_type varchar primary key, description varchar, is_admin_trans varchar default 'N');
create table merchant_cat_codes (merchant_cat_code varchar primary key, merchant_cat_name varchar, mcat_group_id int);
create table report_schedules (schedule_datetime timestamp);
create table trans_load_errors (
	i_serial_no int,
	trans_batch_no int,
	error_desc varchar,
	instprog_id varchar,
	instprog_desc varchar,
	transtype_id varchar,
	transtype_desc varchar,
	trans_dtime timestamp
);
create table device_types (device_type varchar primary key, dflt_is_pin_based varchar);
create table services (
	service_id varchar primary key,
	service_name varchar,
	service_abrv varchar,
	device_type varchar,
	trans_type varchar,
	is_international varchar,
	is_pin_based varchar,
	resp_code varchar,
	is_active varchar default 'Y'
);
create table card_program1s (card_prg_id varchar, service_id varchar, retail_price numeric, is_active varchar default 'Y');

-- E-mails sent by the jobs
create table emails (
	email_id varchar primary key,
	email_add_from varchar,
	email_address varchar,
	email_add_cc varchar,
	email_subject varchar,
	email_msg_hd1 varchar,
	email_msg_hd2 varchar,
	email_msg_hd3 varchar,
	is_enabled varchar
);

-- Reference rows
insert into system_variables(currency_code) values ('USD');
insert into currency_codes values ('USD', '840');
insert into action_types values ('01', 'New issue'), ('02', 'Authentication only'), ('03', 'Update');
insert into shipping_methods values (1, 'Regular mail'), (2, 'Express'), (3, 'Bulk');
insert into foreign_id_types values ('02', 'Passport'), ('03', 'National id card'), ('04', 'Alien registration');
insert into country_codes values ('USA', 'US', 'United States'), ('CAN', 'CA', 'Canada'), ('MEX', 'MX', 'Mexico'), ('GBR', 'GB', 'United Kingdom');
insert into ch_auth_resp_codes values
	('CHAUTH', 'avs', 'Y', 'Address and ZIP match', 'Y'),
	('CHAUTH', 'avs', 'Z', 'ZIP matches, address does not', 'N'),
	('CHAUTH', 'avs', 'N', 'Neither address nor ZIP match', 'N'),
	('CHAUTH', 'ofac', '0', 'Not on the OFAC list', 'Y'),
	('CHAUTH', 'ofac', '1', 'Name found on the OFAC list', 'N'),
	('CHAUTH', 'ssn', 'Y', 'SSN verified', 'Y'),
	('CHAUTH', 'ssn', 'U', 'SSN not given', 'Y'),
	('CHAUTH', 'ssn', 'N', 'SSN invalid', 'N'),
	('CHAUTH', 'dob', 'Y', 'Date of birth verified', 'Y'),
	('CHAUTH', 'dob', 'U', 'Date of birth not given', 'Y'),
	('CHAUTH', 'dob', 'N', 'Date of birth invalid or under age', 'N'),
	('CHAUTH', 'phv', 'Y', 'Phone verified', 'Y'),
	('CHAUTH', 'phv', 'U', 'Phone not given', 'Y'),
	('CHAUTH', 'phv', 'N', 'Phone invalid', 'N'),
	('CHAUTH', 'dl', 'Y', 'Driving licence verified', 'Y'),
	('CHAUTH', 'dl', 'U', 'Driving licence not given', 'Y'),
	('CHAUTH', 'dl', 'N', 'Driving licence invalid', 'N');
